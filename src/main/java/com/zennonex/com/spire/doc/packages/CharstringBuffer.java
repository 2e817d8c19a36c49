package com.zennonex.com.spire.doc.packages;

/** A range of charstring bytes to interpret: a glyph's program or a subroutine. */
public class CharstringBuffer {
    private byte[] data = new byte[0];
    private int start;
    private int end;

    /** Takes the bytes from start (inclusive) to end (exclusive) of the data. */
    public void load(byte[] data, int start, int end) {
        // The caller's array is held, not copied.
        this.data = data;
        // Start and end are clamped separately; a start past the end is kept as given.
        this.start = Math.max(0, start);
        this.end = Math.min(end, data.length);
    }

    /** Lets go of the bytes. */
    public void release() {
        // The empty array drops the reference to the last data.
        this.data = new byte[0];
        this.start = 0;
        this.end = 0;
    }

    public byte[] getData() {
        return data;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
