package com.zennonex.com.spire.doc.packages;

/** The encoding of a Type 1 font. */
public class sprjij {
    /**
     * Starts with a table, so the getter returns null only after null is set.
     */
    private EncodingVector vector = new EncodingVector();

    /** The glyph names of the codes. */
    public EncodingVector spr___23092() {
        return vector;
    }

    /** Takes another table of glyph names. */
    public void spr___23091(EncodingVector value) {
        // Stores the given table itself, so later changes to it show through.
        vector = value;
    }
}
