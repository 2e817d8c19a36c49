package com.zennonex.com.spire.doc.packages;

/** An object of a PDF file as the content renderer sees it (every PdfObject is one). */
public interface sprsi {
}
