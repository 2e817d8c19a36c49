package com.zennonex.com.spire.doc.packages;

/** Length helpers of layout. */
public class LengthUtil {
    /** The greatest length layout takes: 22 inches in twips. */
    public static final int MAX_LENGTH = 31680;

    /** Keeps a length between 0 and MAX_LENGTH; Integer.MIN_VALUE (no length) stays as it is. */
    public static int clampLength(int value) {
        if (value == Integer.MIN_VALUE) {
            return value;
        }
        // Negative lengths become 0 and longer ones MAX_LENGTH: 40000 gives 31680, -5 gives 0.
        return Math.max(0, Math.min(MAX_LENGTH, value));
    }
}
