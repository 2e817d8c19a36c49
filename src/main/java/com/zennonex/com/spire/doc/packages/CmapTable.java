package com.zennonex.com.spire.doc.packages;

/** The character map of a font: the glyph of each single-byte character code. */
public class CmapTable {

    /** The glyph index of each character code 0 to 255. */
    public int[] glyphIndices = new int[256];
}
