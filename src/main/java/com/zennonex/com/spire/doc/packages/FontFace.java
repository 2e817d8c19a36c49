package com.zennonex.com.spire.doc.packages;

/** The faces of a font that a document can embed. */
public enum FontFace {
    /**
     * FontInfo2 indexes its embedded faces by ordinal, so each constant here gets one slot.
     */
    REGULAR,
    BOLD,
    ITALIC,
    BOLD_ITALIC;
}
