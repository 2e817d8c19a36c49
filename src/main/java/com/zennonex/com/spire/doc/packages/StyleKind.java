package com.zennonex.com.spire.doc.packages;

/**
 * The kind of style a list level is drawn with.
 */
public enum StyleKind {
    /**
     * The only constant, so every list level uses DEFAULT.
     */
    DEFAULT
}
