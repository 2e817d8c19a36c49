package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The outline of one document in the document structure. */
public class DocumentOutline {
}
