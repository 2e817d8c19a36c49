package com.zennonex.com.spire.doc.packages;

/** Where an image writes its encoded bytes. */
public interface DataSink {

    /**
     * Writes count bytes of the buffer, starting at offset.
     */
    void write(byte[] buffer, int offset, int count);
}
