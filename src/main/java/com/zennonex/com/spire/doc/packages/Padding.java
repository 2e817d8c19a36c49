package com.zennonex.com.spire.doc.packages;

/** Rounds positions up to a boundary. */
public final class Padding {

    private Padding() {
    }

    /** The position rounded up to the next multiple of alignment. */
    public static long align(long position, int alignment) {
        // A zero alignment makes % throw ArithmeticException.
        long rest = position % alignment;
        // For example, 10 aligned to 8 gives rest 2 and 10 + 8 - 2 = 16; 16 stays 16.
        return rest == 0 ? position : position + alignment - rest;
    }
}
