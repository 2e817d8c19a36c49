package com.zennonex.com.spire.doc.packages;

/** The horizontal alignment of a table cell. */
public enum CellHorizontalAlign {
    /**
     * Left is what a new CellFormat starts with.
     */
    Left,
    Center,
    Right
}
