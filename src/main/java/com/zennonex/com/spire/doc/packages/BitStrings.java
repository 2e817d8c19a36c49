package com.zennonex.com.spire.doc.packages;

/** Reads strings of binary digits. */
public final class BitStrings {

    private BitStrings() {
    }

    /** Parses a string of '0' and '1' digits, most significant first, into {@code output[0]}. */
    public static void decodeInto(String bits, int[] output) {
        int value = 0;
        for (int i = 0; i < bits.length(); i++) {
            // Any character other than '1' counts as 0, and past 32 digits the earliest digits are
            // shifted out. For example, "101" gives 5.
            value = (value << 1) | (bits.charAt(i) == '1' ? 1 : 0);
        }
        // output needs at least one element.
        output[0] = value;
    }
}
