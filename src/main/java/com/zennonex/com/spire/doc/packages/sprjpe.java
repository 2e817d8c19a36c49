package com.zennonex.com.spire.doc.packages;

/** An indirect object reference of a PDF file as a stream entry may hold it (PdfReference is one). */
public interface sprjpe extends sprnse {
}
