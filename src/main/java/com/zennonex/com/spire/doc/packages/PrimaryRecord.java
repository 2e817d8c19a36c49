package com.zennonex.com.spire.doc.packages;

/** The first part of a two-part record: one unsigned 16-bit value. */
public class PrimaryRecord extends FontTableBase {

    private int value;

    @Override
    public void read(BinaryReader reader) {
        // Once read, the value lies in 0..65535.
        value = reader.readUShort();
    }

    @Override
    public void write(BinaryWriter writer) {
        writer.writeUnsignedShort(value);
    }
}
