package com.zennonex.com.spire.doc.packages;

/** Bits of boolean shape properties in their group property. */
public final class BitMasks {

    private BitMasks() {
    }

    /**
     * The bit of the boolean property in its group: the group is the last id of the block of 64
     * ids, and the property n ids before it holds bit n.
     */
    public static int maskOf(int propKey) {
        // propKey | 0x3F is the last id of the block. For example, 0x17D gives 0x17F, a distance
        // of 2 and a mask of 4. The shift uses only the low 5 bits of the distance.
        return 1 << ((propKey | 0x3F) - propKey);
    }
}
