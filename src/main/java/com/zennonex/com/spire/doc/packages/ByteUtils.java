package com.zennonex.com.spire.doc.packages;

/** Byte order helpers. */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** The 16-bit value with its two bytes swapped. */
    public static short swapBytes(short value) {
        // 0x1234 becomes 0x3412.
        return Short.reverseBytes(value);
    }

    /** Same as {@link #swapBytes(short)}. */
    public static short swapEndian(short value) {
        return Short.reverseBytes(value);
    }

    /** Reverses the order of the bytes from {@code start} to the end of the array. */
    public static void reverseInPlace(byte[] data, int start) {
        // A start at or past the last index changes nothing.
        for (int i = start, j = data.length - 1; i < j; i++, j--) {
            byte t = data[i];
            data[i] = data[j];
            data[j] = t;
        }
    }
}
