package com.zennonex.com.spire.doc.packages;

/** The base of the objects of a PDF file. */
public abstract class PdfObject extends PrimitiveObject implements sprsi {
}
