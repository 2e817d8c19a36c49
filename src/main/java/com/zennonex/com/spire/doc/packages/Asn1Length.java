package com.zennonex.com.spire.doc.packages;

/** DER length helpers. */
public final class Asn1Length {

    private Asn1Length() {
    }

    /** The number of bytes the DER length of {@code length} takes. */
    public static int lengthOfLength(int length) {
        if (length < 128) {
            return 1;
        }
        int size = 1;
        // Counts the bytes of the value plus the initial byte; 300 needs two value bytes, so the
        // result is 3.
        for (int rest = length; rest != 0; rest >>>= 8) {
            size++;
        }
        return size;
    }
}
