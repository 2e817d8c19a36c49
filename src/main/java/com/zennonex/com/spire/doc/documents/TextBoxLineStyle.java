package com.zennonex.com.spire.doc.documents;

/**
 * Compound line styles of a text box outline.
 */
public enum TextBoxLineStyle {
    /**
     * The same five styles as ShapeLineStyle, but the first is named Simple and none carries a
     * code.
     */
    Simple,
    Double,
    Thick_Thin,
    Thin_Thick,
    Triple;
}
