package com.zennonex.com.spire.doc.packages;

/** The vertical measures of a line, and the width of the space at its end. */
public class LineMetrics {
    /**
     * Ascent and descent are public fields; only the trailing space has accessors.
     */
    public int ascent;
    public int descent;
    private int trailingSpace;

    /** The width of the white space at the end of the line. */
    public int getTrailingSpace() {
        return trailingSpace;
    }

    public void setTrailingSpace(int value) {
        trailingSpace = value;
    }
}
