/*
 * Packs and unpacks 16- and 32-bit integers at a byte offset, low byte first; each writer mirrors
 * its reader, so a value written and read back at one offset is unchanged.
 */
package com.zennonex.com.spire.doc.packages;

/** Little-endian values in byte arrays. */
public final class BinaryUtil {

    private BinaryUtil() {
    }

    public static short readShort(byte[] buffer, int offset) {
        // Masking stops sign extension of each byte: bytes 0x34, 0x12 give 0x1234, and 0xFF, 0xFF
        // give -1 after the cast.
        return (short) ((buffer[offset] & 0xFF) | ((buffer[offset + 1] & 0xFF) << 8));
    }

    public static int readInt(byte[] buffer, int offset) {
        return (buffer[offset] & 0xFF) | ((buffer[offset + 1] & 0xFF) << 8)
                | ((buffer[offset + 2] & 0xFF) << 16) | ((buffer[offset + 3] & 0xFF) << 24);
    }

    public static void writeShort(byte[] buffer, int offset, short value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >>> 8);
    }

    /**
     * Needs offset + 3 inside the array; otherwise an ArrayIndexOutOfBoundsException comes after
     * the lower bytes are already stored.
     */
    public static void writeInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >>> 8);
        buffer[offset + 2] = (byte) (value >>> 16);
        buffer[offset + 3] = (byte) (value >>> 24);
    }
}
