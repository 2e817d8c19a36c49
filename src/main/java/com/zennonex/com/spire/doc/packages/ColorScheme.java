package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/** The named colours of a theme (dk1, lt1, accent1 ... and so on), by name. */
public class ColorScheme {

    /**
     * Values are untyped; ColorSchemeReader uses only those that are ColorValue.
     */
    private final Dictionary<String, Object> entries = new Dictionary<String, Object>();
    private String name;

    public ColorScheme() {
    }

    /** The colour entries, by scheme colour name. */
    public Dictionary<String, Object> getEntries() {
        // The live dictionary is returned, so callers fill it directly.
        return entries;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
