package com.zennonex.com.spire.doc.packages;

/** Number conversions. */
public final class Converters {
    private Converters() {
    }

    /** The 32 bits of the value read as an unsigned number. */
    public static long toUInt32(int value) {
        // Example: -1 gives 4294967295. Values that are not negative come back unchanged.
        return value & 0xFFFFFFFFL;
    }
}
