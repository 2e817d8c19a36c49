/*
 * Static helpers that convert between 16-, 32- and 64-bit integers and their little-endian bytes,
 * least significant byte first, reading at a caller-given offset that must leave room for the
 * whole value; several methods simply call others.
 */
package com.zennonex.com.spire.doc.packages;

/** Little-endian conversions between numbers and bytes. */
public final class ByteConverter {

    private ByteConverter() {
    }

    public static byte[] getInt16Bytes(short value) {
        return new byte[] {(byte) value, (byte) (value >>> 8)};
    }

    public static byte[] getInt32Bytes(int value) {
        return new byte[] {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    /** The low 32 bits of the value. */
    public static byte[] getInt32Bytes(long value) {
        // The cast drops the high word: 0x100000002L gives 02 00 00 00.
        return getInt32Bytes((int) value);
    }

    public static byte[] getInt64Bytes(long value) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (value >>> (8 * i));
        }
        return b;
    }

    public static byte[] shortToBytes(short value) {
        return getInt16Bytes(value);
    }

    public static byte[] intToBytes(int value) {
        return getInt32Bytes(value);
    }

    public static short toInt16(byte[] data, int offset) {
        return (short) ((data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8));
    }

    public static int toInt32(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8)
                | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }

    /** Same as {@link #toInt32(byte[], int)}. */
    public static int toInteger(byte[] data, int offset) {
        return toInt32(data, offset);
    }

    public static long toUInt32(byte[] data, int offset) {
        // Bytes FF FF FF FF give 4294967295 rather than -1.
        return toInt32(data, offset) & 0xFFFFFFFFL;
    }

    public static long toInt64(byte[] data, int offset) {
        // The low word is masked so its sign bit does not spread into the high word: bytes FF FF
        // FF FF 00 00 00 00 give 4294967295, not -1.
        return (toInt32(data, offset) & 0xFFFFFFFFL) | ((long) toInt32(data, offset + 4) << 32);
    }

    /** The 16-bit value with its two bytes swapped, for a writer that writes big-endian. */
    public static short toLittleEndianShort(int value) {
        // For 0x1234 this gives 0x3412; bits above the low 16 of the argument are ignored.
        return (short) (((value & 0xFF) << 8) | ((value >>> 8) & 0xFF));
    }
}
