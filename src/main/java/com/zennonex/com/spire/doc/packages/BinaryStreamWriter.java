package com.zennonex.com.spire.doc.packages;

/** Writes little-endian values of records to a stream. */
public class BinaryStreamWriter extends BinaryWriter {

    public BinaryStreamWriter(SeekableStream stream) {
        super(stream);
    }

    public void writeInt16(short value) {
        // Writes the same two bytes as writeShort, low byte first.
        writeShort(value);
    }

    public void writeInt32(int value) {
        writeInt(value);
    }
}
