package com.zennonex.com.spire.doc.packages;

/** Takes the coded bytes a compression stream produces. */
public interface RowFinisher {

    /**
     * count tells how many bytes of the buffer to take.
     */
    void writeBytes(byte[] buffer, int count);
}
