package com.zennonex.com.spire.doc.packages;

/** Where the result of a transform is written. */
public interface IWritable {

    void write(byte[] data, int offset, int count);

    void flush();
}
