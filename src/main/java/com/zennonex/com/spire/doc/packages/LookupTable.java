package com.zennonex.com.spire.doc.packages;

/** Joins bytes read one per element into a big-endian integer. */
public class LookupTable {

    /** The big-endian integer of the bytes. */
    public int readIndex(short[] bytes) {
        int value = 0;
        for (short b : bytes) {
            // Only the low byte of each short counts: {0x01, 0x02} gives 0x0102 = 258.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
