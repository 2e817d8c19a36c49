/*
 * Static little-endian conversions that delegate to Bouncy Castle's Pack; packInts writes four
 * bytes per value from the offset onward.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.util.Pack;

/** Packs ints into bytes and back, little-endian. */
public final class BytePacking {

    private BytePacking() {
    }

    public static int unpackInt(byte[] data, int offset) {
        return Pack.littleEndianToInt(data, offset);
    }

    public static void packInts(int[] values, byte[] output, int offset) {
        Pack.intToLittleEndian(values, output, offset);
    }
}
