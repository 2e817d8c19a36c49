package com.zennonex.com.spire.doc.packages;

/** An indirect reference of a PDF file (PdfReference is one). */
public interface sprnse extends sprsi {
    /** The object referred to. */
    Object spr_︴_188();
}
