package com.zennonex.com.spire.doc.packages;

/** Colour text helpers. */
public final class sprcxl {
    private sprcxl() {
    }

    /** The colour component (0-255) as two upper-case hexadecimal digits. */
    public static String spr___14804(int component) {
        // Only the low byte is kept: 300 gives 2C and -1 gives FF.
        return String.format("%02X", component & 0xFF);
    }
}
