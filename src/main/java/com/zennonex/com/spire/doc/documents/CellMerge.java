package com.zennonex.com.spire.doc.documents;

/**
 * How a table cell takes part in a merge.
 */
public enum CellMerge {
    None,
    Start,
    Continue;
}
