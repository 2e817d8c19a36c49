package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** A property read from a flags word: the word itself and the named values taken from it. */
public abstract class PropertyFlagsBase {

    /** The flags word. */
    protected int flags;
    /** The values taken from the flags, by name. */
    protected final Map<String, Object> fiedDescriptionMap = new HashMap<>();

    /** Stores the flags word and the values taken from it. */
    public abstract void setFlags(int value);
}
