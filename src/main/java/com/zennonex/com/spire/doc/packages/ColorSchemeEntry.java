package com.zennonex.com.spire.doc.packages;

/** A colour of a theme's colour scheme. */
public class ColorSchemeEntry {
    private final ColorValue value;

    /**
     * The colour is kept as given; null is not rejected.
     */
    public ColorSchemeEntry(ColorValue value) {
        this.value = value;
    }

    public ColorValue getValue() {
        return value;
    }
}
