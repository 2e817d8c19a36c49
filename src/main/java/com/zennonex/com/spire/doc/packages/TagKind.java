package com.zennonex.com.spire.doc.packages;

/** The kind of a structured document tag. */
public enum TagKind {
    /**
     * The order of the constants fixes their ordinals, so inserting a constant shifts the ones
     * after it.
     */
    Standard,
    Inline,
    Row,
    Cell
}
