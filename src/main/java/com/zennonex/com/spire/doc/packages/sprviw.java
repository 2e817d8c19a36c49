package com.zennonex.com.spire.doc.packages;

/**
 * A range of code points, both bounds inclusive.
 */
public class sprviw {
    private final int start;

    /**
     * Only the end can move, through spr_____22188; the start never changes.
     */
    private int end;

    /**
     * Callers must keep start at or below end, because the bounds are stored as given.
     */
    public sprviw(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** First code point of the range. */
    public int spr_____22187() {
        return start;
    }

    /** Last code point of the range. */
    public int spr_____22190() {
        return end;
    }

    /** Moves the last code point of the range. */
    public void spr_____22188(int end) {
        this.end = end;
    }
}
