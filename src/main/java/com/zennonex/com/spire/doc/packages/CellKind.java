package com.zennonex.com.spire.doc.packages;

/** The kind of a table cell, compared between the cells of a table column. */
public enum CellKind {
    /**
     * With a single constant, every pair of cells compares as the same kind.
     */
    Default
}
