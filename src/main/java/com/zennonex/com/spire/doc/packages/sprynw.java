package com.zennonex.com.spire.doc.packages;

/**
 * One run of text whose characters lie in one Unicode block. Start and end are UTF-16 indexes into
 * the text, both inclusive.
 */
public class sprynw {
    private sprxmw range;

    /**
     * Inclusive: a run over the first three characters has start 0 and end 2.
     */
    private int start;

    /**
     * Both ends stay 0 until set.
     */
    private int end;

    public sprynw(sprylw owner) {
    }

    /** The block of the run, or null before the first character is added. */
    public sprxmw spr_____24241() {
        return range;
    }

    public void spr_____24242(sprxmw range) {
        this.range = range;
    }

    public void spr_____253(int start) {
        this.start = start;
    }

    public void spr_____24240(int end) {
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
