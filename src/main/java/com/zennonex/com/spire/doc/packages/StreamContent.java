package com.zennonex.com.spire.doc.packages;

/** The body of a stream, to which bytes are written. */
public interface StreamContent {

    /**
     * Implementations receive the whole array, with no offset or count.
     */
    void writeBytes(byte[] data);
}
