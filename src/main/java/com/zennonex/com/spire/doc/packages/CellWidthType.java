package com.zennonex.com.spire.doc.packages;

/** How a table cell's preferred width is given. */
public enum CellWidthType {
    /**
     * Declared order fixes ordinal(), so new constants belong at the end.
     */
    Auto,
    Percentage,
    Point
}
