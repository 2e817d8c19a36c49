package com.zennonex.com.spire.doc.packages;

/** A growable in-memory stream of bytes. */
public class MemoryStream extends ByteArrayStream {

    public MemoryStream() {
        super();
    }

    public MemoryStream(byte[] buffer) {
        super(buffer);
    }

    /** A copy of the bytes written so far. */
    public byte[] toArray() {
        return toByteArray();
    }

    public void close() {
        close(true);
    }
}
