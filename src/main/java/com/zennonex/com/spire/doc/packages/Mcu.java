package com.zennonex.com.spire.doc.packages;

/** A minimum coded unit: its blocks in the order a scan codes them. */
public class Mcu {
    private final DctBlock[] blocks;

    public Mcu(int blockCount) {
        // The slots start as null and callers fill them; getBlocks returns this same array.
        this.blocks = new DctBlock[blockCount];
    }

    public DctBlock[] getBlocks() {
        return blocks;
    }
}
