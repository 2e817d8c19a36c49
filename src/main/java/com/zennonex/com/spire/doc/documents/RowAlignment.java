package com.zennonex.com.spire.doc.documents;

/**
 * Horizontal alignment of a table.
 */
public enum RowAlignment {
    Left,
    Center,
    Right;
}
