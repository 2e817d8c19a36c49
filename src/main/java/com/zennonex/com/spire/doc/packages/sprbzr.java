package com.zennonex.com.spire.doc.packages;

/** The resolution of an image in dots per inch, across and down. */
public class sprbzr {

    private final double horizontal;
    private final double vertical;

    /**
     * No range check: zero or negative resolutions are kept as given.
     */
    public sprbzr(double horizontal, double vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /** Dots per inch across. */
    public double spr___9837() {
        return horizontal;
    }

    /** Dots per inch down. */
    public double spr___9841() {
        return vertical;
    }
}
