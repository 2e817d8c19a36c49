package com.zennonex.com.spire.doc.packages;

/** A property of the binary drawing format holding bytes; its number is their count. */
public class BlobProperty extends Property {
    private final byte[] bytes;

    public BlobProperty(int id, byte[] bytes) {
        // Null bytes give a count of 0, while getBytes still returns null.
        super(id, bytes == null ? 0 : bytes.length);
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
