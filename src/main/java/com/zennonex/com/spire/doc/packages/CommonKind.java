package com.zennonex.com.spire.doc.packages;

/** The kind of a style definition: what it applies to. */
public enum CommonKind {
    /**
     * valueOf is case-sensitive and needs these names exactly, as in valueOf("Table").
     */
    Paragraph,
    Section,
    Table,
    Shape
}
