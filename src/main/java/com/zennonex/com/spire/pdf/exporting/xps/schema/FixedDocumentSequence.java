package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The root of an XPS package: the fixed documents it holds, in order. */
public class FixedDocumentSequence {
    /**
     * Null by default; the order is the order of the documents.
     */
    public DocumentReference[] DocumentReference;
}
