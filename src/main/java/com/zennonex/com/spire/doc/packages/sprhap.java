package com.zennonex.com.spire.doc.packages;

/** A string object of a PDF file (PdfString is one). */
public interface sprhap extends sprsi {
    /** The text of the string. */
    String spr___170();
}
