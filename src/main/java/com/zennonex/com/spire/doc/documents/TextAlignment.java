package com.zennonex.com.spire.doc.documents;

/**
 * Vertical alignment of characters on a line.
 */
public enum TextAlignment {
    /**
     * No number is attached; each is known only by name and ordinal.
     */
    Top,
    Center,
    Baseline,
    Bottom,
    Auto;
}
