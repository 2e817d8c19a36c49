package com.zennonex.com.spire.doc.packages;

/** Helpers of the font classes. */
public final class FontUtil {

    private FontUtil() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Writes the value as four big-endian bytes at {@code offset}. */
    public static void writeInt(int value, byte[] buffer, int offset) {
        // Needs four bytes from offset on; 0x01020304 gives 01 02 03 04.
        buffer[offset] = (byte) (value >>> 24);
        buffer[offset + 1] = (byte) (value >>> 16);
        buffer[offset + 2] = (byte) (value >>> 8);
        buffer[offset + 3] = (byte) value;
    }
}
