package com.zennonex.com.spire.doc.packages;

/** The kinds of brushes. */
public enum BrushKind {
    /**
     * Only TEXTURE can be turned into a handle by BrushUtil.
     */
    SOLID,
    HATCH,
    TEXTURE,
    GRADIENT
}
