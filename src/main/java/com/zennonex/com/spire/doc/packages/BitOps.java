package com.zennonex.com.spire.doc.packages;

/** Bit manipulation helpers. */
public final class BitOps {

    private BitOps() {
    }

    /** Arithmetic right shift by {@code count} bits (0-31). */
    public static int shiftRight(int value, int count) {
        // Copies the sign bit, so -8 shifted by 1 gives -4. The count is taken modulo 32.
        return value >> count;
    }

    /** {@code value} with the bits of {@code mask} set (when {@code set}) or cleared. */
    public static int setBits(int value, int mask, boolean set) {
        // For example, setBits(0b1010, 0b0110, false) gives 0b1000.
        return set ? value | mask : value & ~mask;
    }
}
