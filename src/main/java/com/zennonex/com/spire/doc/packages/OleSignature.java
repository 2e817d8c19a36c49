package com.zennonex.com.spire.doc.packages;

/** The eight-byte signature that starts every compound file. */
public final class OleSignature {
    private static final byte[] SIGNATURE = { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1 };

    private OleSignature() {
    }

    /** True when the bytes start with the compound file signature. */
    public static boolean isValid(byte[] header) {
        // Null or short input counts as not a compound file rather than an error.
        if (header == null || header.length < SIGNATURE.length) {
            return false;
        }
        // Only the first eight bytes are compared; anything after them is ignored.
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (header[i] != SIGNATURE[i]) {
                return false;
            }
        }
        return true;
    }
}
