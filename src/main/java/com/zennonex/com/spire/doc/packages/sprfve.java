package com.zennonex.com.spire.doc.packages;

/** A number object of a PDF file (PdfNumber is one). */
public interface sprfve extends sprsi {
    /** The value as a float. */
    float spr___3058();

    /** The value as an int. */
    int spr___2940();
}
