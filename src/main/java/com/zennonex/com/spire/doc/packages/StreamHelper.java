package com.zennonex.com.spire.doc.packages;

/**
 * Small unsigned fields of font-table entries: a byte held in a short and a little-endian 16-bit
 * value held in an int.
 */
public final class StreamHelper {

    private StreamHelper() {
    }

    /** Reads an unsigned byte. */
    public static short readShort(BinaryReader reader) {
        // An unsigned byte, 0 to 255, fits a short without turning negative.
        return (short) reader.readUByte();
    }

    /** Writes the low byte of {@code value}. */
    public static void writeShort(BinaryWriter writer, short value) {
        writer.writeByte((byte) value);
    }

    /** Reads an unsigned 16-bit value. */
    public static int readInt(BinaryReader reader) {
        // The result is 0 to 65535, so an int holds it with no sign.
        return reader.readUShort();
    }

    /** Writes the low 16 bits of {@code value}. */
    public static void writeInt(BinaryWriter writer, int value) {
        writer.writeUnsignedShort(value);
    }
}
