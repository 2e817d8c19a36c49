package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given; also makes byte buffers. */
public final class ResourceMessagesAlt {

    /** Returns the hidden string unchanged. */
    public static String getString(String s) {
        return s;
    }

    /** A zeroed buffer of the given size. */
    public static byte[] allocateBuffer(int size) {
        // A negative size throws NegativeArraySizeException.
        return new byte[size];
    }
}
