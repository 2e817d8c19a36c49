package com.zennonex.com.spire.doc.packages;

/** The text rendering modes of PDF (the operand of Tr), in the order of their values 0 to 7. */
public enum TextRenderMode {
    /**
     * ordinal() equals the Tr operand, so the order of the constants must not change.
     */
    FILL,
    STROKE,
    FILL_STROKE,
    INVISIBLE,
    FILL_CLIP,
    STROKE_CLIP,
    FILL_STROKE_CLIP,
    CLIP
}
