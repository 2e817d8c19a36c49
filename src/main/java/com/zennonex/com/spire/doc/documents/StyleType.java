package com.zennonex.com.spire.doc.documents;

/** The kind of a style: what it formats. */
public enum StyleType {
    /**
     * Style.getStyleType picks one of these from the style's class.
     */
    Paragraph_Style,
    Character_Style,
    List_Style,
    Table_Style
}
