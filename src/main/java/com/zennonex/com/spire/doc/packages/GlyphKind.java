package com.zennonex.com.spire.doc.packages;

/** The ways of looking up a glyph (see {@link FontType}). */
public final class GlyphKind {

    /**
     * Same objects as the FontType constants, so identity comparisons hold.
     */
    public static final FontType CODED = FontType.CODED;
    public static final FontType NAMED = FontType.NAMED;

    private GlyphKind() {
    }
}
