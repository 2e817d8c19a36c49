/*
 * Static byte-array helpers that delegate to the Bouncy Castle Arrays utility; the class cannot be
 * instantiated.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.util.Arrays;

/** Copies and fills byte arrays. */
public final class ByteArrays {

    private ByteArrays() {
    }

    public static byte[] cloneBytes(byte[] data) {
        return Arrays.clone(data);
    }

    public static void fill(byte[] data, byte value) {
        Arrays.fill(data, value);
    }
}
