package com.zennonex.com.spire.doc.packages;

/** A subroutine of a Type 1 font: its charstring bytes. */
public class sprplj {
    /**
     * Starts as an empty array, not null. The setter stores the array as given.
     */
    private byte[] data = new byte[0];

    public void spr___29137(byte[] value) {
        data = value;
    }

    public byte[] getData() {
        return data;
    }
}
