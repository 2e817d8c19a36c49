package com.zennonex.com.spire.doc.packages;

/** A section of a book's text: the positions it starts at and ends before. */
public class SectionRange {

    private final long start;
    private final long end;

    public SectionRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    /** Whether the position lies in the section. */
    public boolean contains(long position) {
        // The range is half-open. With start 10 and end 20, 19 is contained and 20 is not; when
        // start >= end, nothing is contained.
        return position >= start && position < end;
    }
}
