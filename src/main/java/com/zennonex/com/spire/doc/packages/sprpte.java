package com.zennonex.com.spire.doc.packages;

/** An array object of a PDF file (PdfArray is one). */
public interface sprpte extends sprsi, Iterable<Object> {
    /** The number of items. */
    int spr___2026();

    /** The item at the index. */
    sprsi spr____106(int index);

    /** The rectangle given by the four numbers [x1 y1 x2 y2], normalised. */
    sprqgv spr___3078();
}
