package com.zennonex.com.spire.doc.packages;

/** A stream of font data. */
public interface FontInputStream {

    long getLength();

    int read(byte[] buffer, int offset, int count);

    void dispose();
}
