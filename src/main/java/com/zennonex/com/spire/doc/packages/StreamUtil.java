package com.zennonex.com.spire.doc.packages;

/** Copies between streams. */
public final class StreamUtil {

    private StreamUtil() {
    }

    /** Copies the rest of the source into the target. */
    public static void copy(DataStream source, DataStream target) {
        byte[] buffer = new byte[8192];
        int n;
        // Stops at the first read of zero or fewer bytes; neither stream is closed.
        while ((n = source.read(buffer, 0, buffer.length)) > 0) {
            target.write(buffer, 0, n);
        }
    }
}
