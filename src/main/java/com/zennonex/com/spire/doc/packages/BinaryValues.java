package com.zennonex.com.spire.doc.packages;

/**
 * Unsigned little-endian fields of binary records: 16-bit values held in an int and 32-bit values
 * held in a long.
 */
public final class BinaryValues {

    private BinaryValues() {
    }

    /** Reads an unsigned 16-bit value. */
    public static int readInt(BinaryReader reader) {
        // Unsigned: bytes FF FF read as 65535, not -1.
        return reader.readUShort();
    }

    /** Writes the low 16 bits of {@code value}. */
    public static void writeInt(BinaryWriter writer, int value) {
        // Bits above 16 are dropped, so 70000 is written as 4464.
        writer.writeUnsignedShort(value);
    }

    /** Reads an unsigned 32-bit value. */
    public static long readLong(BinaryReader reader) {
        return reader.readUInt32();
    }

    /** Writes the low 32 bits of {@code value}. */
    public static void writeLong(BinaryWriter writer, long value) {
        // Bits above 32 are dropped, so 0x100000001L is written as 1.
        writer.writeUInt32(value);
    }
}
