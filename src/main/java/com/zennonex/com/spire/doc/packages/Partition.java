package com.zennonex.com.spire.doc.packages;

/** The band a header or footer takes on a page: where it starts and how long it is. */
public class Partition {
    private final boolean header;
    private final int start;
    private final int length;

    /**
     * Kept as given; nothing checks that start or length is non-negative.
     */
    public Partition(boolean header, int start, int length) {
        this.header = header;
        this.start = start;
        this.length = length;
    }

    /** True for the header band, false for the footer band. */
    public boolean isHeader() {
        return header;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }
}
