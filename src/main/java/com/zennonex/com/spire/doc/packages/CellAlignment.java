package com.zennonex.com.spire.doc.packages;

/** The direction setting of a shape format. */
public enum CellAlignment {
    /**
     * Constants are used as named, and their declared order fixes ordinal().
     */
    NONE,
    Default,
    DecimalScale,
    One,
    systemFontTable
}
