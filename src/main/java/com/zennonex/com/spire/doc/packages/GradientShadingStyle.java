package com.zennonex.com.spire.doc.packages;

/**
 * The direction of a gradient fill.
 */
public enum GradientShadingStyle {
    /**
     * Reordering the constants changes ordinal() and the order of values().
     */
    Horizontal,
    Vertical,
    DiagonalUp,
    DiagonalDown,
    FromCenter
}
