package com.zennonex.com.spire.doc.packages;

/** A property of the binary drawing format holding bytes (such as a lock's data); see {@link BlobProperty}. */
public class ByteProperty extends BlobProperty {

    public ByteProperty(int id, byte[] bytes) {
        // Only passes the id and bytes on to BlobProperty.
        super(id, bytes);
    }
}
