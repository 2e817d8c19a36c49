package com.zennonex.com.spire.doc.documents;

/**
 * Alignment of a tab stop.
 */
public enum TabJustification {
    /**
     * Unlike the coded enums here, these constants carry no file number.
     */
    Left,
    Centered,
    Right,
    Decimal,
    Bar,
    List,
    Clear;
}
