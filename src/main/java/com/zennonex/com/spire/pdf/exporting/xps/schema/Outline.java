package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The outline of the document structure. */
public class Outline {
    /**
     * Null when unset; the field is named after its type.
     */
    public DocumentOutline DocumentOutline;
}
