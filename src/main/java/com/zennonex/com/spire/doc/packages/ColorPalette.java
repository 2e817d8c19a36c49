package com.zennonex.com.spire.doc.packages;

/** The colours of an indexed image, each a 32-bit ARGB value. */
public class ColorPalette {

    private final int[] entries;

    public ColorPalette(int[] entries) {
        // Null becomes an empty palette; an array that is given is kept, not copied.
        this.entries = entries == null ? new int[0] : entries;
    }

    /** The ARGB colours, in index order; changes to the array change the palette. */
    public int[] getEntries() {
        return entries;
    }
}
