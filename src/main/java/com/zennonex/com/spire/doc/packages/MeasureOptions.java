package com.zennonex.com.spire.doc.packages;

/**
 * How text is measured: flags as the string format flags number them (2048 measures trailing
 * spaces, 4096 keeps the text on one line).
 */
public class MeasureOptions {

    /** Measures trailing spaces. */
    public static final int MEASURE_TRAILING_SPACES = 2048;

    /** Keeps the text on one line. */
    public static final int NO_WRAP = 4096;

    /**
     * Flags combine with bitwise or: 2048 | 4096 = 6144 measures trailing spaces and keeps the
     * text on one line.
     */
    private int flags;

    public MeasureOptions() {
        this(defaultFlags());
    }

    public MeasureOptions(int flags) {
        this.flags = flags;
    }

    /** The flags of a default measurement: none (lines wrap, trailing spaces are not measured). */
    public static int defaultFlags() {
        return 0;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }
}
