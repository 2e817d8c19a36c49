/*
 * An in-memory stream adding nothing to ByteArrayStream beyond its two constructors.
 */
package com.zennonex.com.spire.doc.packages;

/** A growable in-memory stream. */
public class ByteStream extends ByteArrayStream {

    public ByteStream() {
        super();
    }

    public ByteStream(byte[] data) {
        super(data);
    }
}
