package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** A schema: the objects declared with an id, by id. */
public class sprbht extends sprzft {

    private final Map<String, sprzft> ids = new HashMap<>();

    /** The objects of the schema by their id attribute. */
    public Map<String, sprzft> spr_ℂ_34() {
        // The map itself, not a copy; callers add and remove through it.
        return ids;
    }
}
