package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The outline of one document: its entries in order. */
public class DocumentOutline {
    /**
     * Null by default, not an empty array, unlike the Items arrays.
     */
    public OutlineEntry[] OutlineEntry;
}
