package com.zennonex.com.spire.doc.packages;

/**
 * How the height of a frame or row is measured: from its content, at least a value, or exactly.
 */
public enum HeightRule {
    /**
     * Reordering the constants changes their ordinal() values.
     */
    AtLeast,
    Exactly,
    Auto
}
