package com.zennonex.com.spire.doc.packages;

/** A property modifier (Prl) of the Word binary format: a sprm and its operand. */
public class PropertyRecord {

    private final short sprm;
    private final byte[] operand;

    public PropertyRecord(short sprm, byte[] operand) {
        this.sprm = sprm;
        // The operand array is kept as given, not copied.
        this.operand = operand;
    }

    /** The operand bytes. */
    public byte[] getOperand() {
        return operand;
    }
}
