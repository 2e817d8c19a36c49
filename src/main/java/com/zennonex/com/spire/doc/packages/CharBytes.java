package com.zennonex.com.spire.doc.packages;

/** The bytes of a character code. */
public final class CharBytes {

    private CharBytes() {
    }

    /** The two bytes of the character, low byte first. */
    public static byte[] getBytes(char c) {
        // Low byte first: 'A' (0x0041) gives {0x41, 0x00}, since the shift brings the upper half
        // down.
        return new byte[] {(byte) c, (byte) (c >>> 8)};
    }
}
