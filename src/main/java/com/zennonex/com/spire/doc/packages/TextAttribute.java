package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * A text attribute key, known by its name; a key also carries the attribute values of the run it
 * describes, looked up by name.
 */
public class TextAttribute {
    private final String name;
    private final Map<String, Object> values = new HashMap<>();

    public TextAttribute(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Goes back to the start of the run; the values hold for the whole run, so they stay as they are. */
    public void reset() {
    }

    /** The value of the named attribute, or null when the run does not set it. */
    public Object getAttribute(String key) {
        // HashMap accepts a null key; any key with no entry gives null.
        return values.get(key);
    }

    @Override
    public String toString() {
        // The text form is the bare name, so two keys with one name print alike, yet they are not
        // equal.
        return name;
    }
}
