package com.zennonex.com.spire.doc.packages;

/** Glyph helpers of line breaking. */
public class GlyphUtil {

    /** Whether the character is drawn narrow: a Latin character or a half-width form. */
    public static boolean isNarrow(int code) {
        // Everything below U+1100 counts as narrow, not only Latin.
        return code < 0x1100 || (code >= 0xFF61 && code <= 0xFFDC) || (code >= 0xFFE8 && code <= 0xFFEE);
    }
}
