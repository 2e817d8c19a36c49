package com.zennonex.com.spire.doc.packages;

/** A stream object of a PDF file (PdfStream is one). */
public interface sprdbf extends sprsi {
    /** The data of the stream, its filters undone. */
    byte[] spr___2788();
}
