package com.zennonex.com.spire.doc.packages;

/** A CFF INDEX of subroutines: the bytes of all of them and where each one starts and ends. */
public class SubrIndex {
    private final byte[] data;
    private final int[] offsets;

    /** offsets holds count + 1 positions in data; item i runs from offsets[i] to offsets[i + 1]. */
    public SubrIndex(byte[] data, int[] offsets) {
        this.data = data;
        this.offsets = offsets;
    }

    public int getCount() {
        // An empty offsets array gives 0, not -1.
        return Math.max(0, offsets.length - 1);
    }

    /** Stores where item index starts in start[0] and where it ends in end[0]. */
    public void getRange(int index, int[] start, int[] end) {
        // index must run from 0 to getCount() - 1, and start and end need at least one element
        // each. Offsets {0, 4, 9} give item 1 the bytes 4 to 9.
        start[0] = offsets[index];
        end[0] = offsets[index + 1];
    }

    public byte[] getData() {
        return data;
    }
}
