package com.zennonex.com.spire.doc.packages;

import java.util.TreeMap;

/** The glyph names of the codes of a built-in encoding. */
public class sprylj extends TreeMap<Integer, String> {
    public String get_Item(int code) {
        // Gives null for a code the encoding has no name for.
        return get(code);
    }
}
