package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;

/** A growing buffer that bytes are written to. */
public class OutputBuffer {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void write(byte[] bytes) {
        // Writes the whole array; the overload below writes a slice of it.
        out.write(bytes, 0, bytes.length);
    }

    public void write(byte[] bytes, int offset, int count) {
        out.write(bytes, offset, count);
    }

    /** The bytes written so far. */
    public byte[] toArray() {
        // Each call returns a new array; later writes do not change it.
        return out.toByteArray();
    }

    public void close() {
    }
}
