package com.zennonex.com.spire.doc.packages;

/**
 * The kind of a drawing object.
 */
public enum ObjectKind {
    /**
     * The names are used with their capitals, so valueOf needs this exact case.
     */
    TextBox,
    Picture,
    Shape
}
