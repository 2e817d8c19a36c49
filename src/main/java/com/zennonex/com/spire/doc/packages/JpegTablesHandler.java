package com.zennonex.com.spire.doc.packages;

/** A decoder that takes the shared JPEG tables (tag 347) of a file. */
public interface JpegTablesHandler {

    void setTables(byte[] tables);
}
