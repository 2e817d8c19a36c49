package com.zennonex.com.spire.doc.packages;

/** An installed font family. */
public class sprutv {
    private final String name;

    /**
     * The name is stored as given, with no lookup.
     */
    public sprutv(String name) {
        this.name = name;
    }

    /** The family name. */
    public String spr____203() {
        return name;
    }
}
