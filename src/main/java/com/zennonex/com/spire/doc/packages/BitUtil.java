package com.zennonex.com.spire.doc.packages;

/** Tests on bit flags. */
public final class BitUtil {
    private BitUtil() {
    }

    /** Whether every bit of {@code mask} is set in {@code flags}. */
    public static boolean testFlags(int flags, int mask) {
        // A mask of 0 always passes. Flags 6 pass mask 2 but fail mask 3.
        return (flags & mask) == mask;
    }
}
