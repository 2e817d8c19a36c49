package com.zennonex.com.spire.doc.packages;

/** The vertical alignment of the content of a table cell. */
public enum CellVerticalAlign {
    /**
     * Top is what a new CellFormat starts with.
     */
    Top,
    Center,
    Bottom
}
