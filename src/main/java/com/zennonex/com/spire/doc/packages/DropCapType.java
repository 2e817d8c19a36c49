package com.zennonex.com.spire.doc.packages;

/**
 * Where a drop capital stands: nowhere, dropped into the text, or in the margin.
 */
public enum DropCapType {
    /**
     * The order of the constants fixes their ordinals, so reordering changes any ordinal-based
     * value.
     */
    None,
    Drop,
    Margin
}
