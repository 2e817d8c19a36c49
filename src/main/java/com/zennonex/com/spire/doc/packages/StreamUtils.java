package com.zennonex.com.spire.doc.packages;

/** Small helpers for byte streams and sizes. */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Reads up to {@code count} bytes from the stream, fewer at its end. */
    public static byte[] readBytes(SeekableStream stream, int count) {
        byte[] buffer = new byte[count];
        int total = 0;
        int n;
        while (total < count && (n = stream.read(buffer, total, count - total)) > 0) {
            total += n;
        }
        // A full read returns the buffer itself, with no copy.
        if (total == count) {
            return buffer;
        }
        byte[] shorter = new byte[total];
        System.arraycopy(buffer, 0, shorter, 0, total);
        return shorter;
    }

    /** {@code value} rounded up to a multiple of {@code alignment}. */
    public static int alignTo(int value, int alignment) {
        // alignTo(13, 8) gives (13 + 7) / 8 * 8 = 16; an aligned 16 stays 16. An alignment of 0
        // divides by zero.
        return (value + alignment - 1) / alignment * alignment;
    }

    public static boolean isOdd(int value) {
        return (value & 1) != 0;
    }
}
