package com.zennonex.com.spire.doc.packages;

/** The control value program table (prep): instructions run on every size change. */
public class PrepTable {
    private final byte[] instructions;

    public PrepTable(byte[] instructions) {
        // The array is kept, not copied, so changes to it show in getInstructions.
        this.instructions = instructions;
    }

    public byte[] getInstructions() {
        return instructions;
    }
}
