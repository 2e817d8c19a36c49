package com.zennonex.com.spire.doc.packages;

/** A relationship of a package part: its type and target, and whether the target lies outside the package. */
public class sprhtz {
    private final String type;
    /**
     * Unlike the other fields, this one is package-private, so classes of this package read the
     * target directly.
     */
    final String target;
    private final boolean external;

    public sprhtz(String type, String target, boolean external) {
        this.type = type;
        this.target = target;
        this.external = external;
    }

    /** The relationship type. */
    public String spr__2() {
        return type;
    }

    /** Whether the target lies outside the package. */
    public boolean spr___21096() {
        return external;
    }
}
