package com.zennonex.com.spire.doc.packages;

/** The advance and size of one shown character, in text space units. */
public class CharMetric {

    /**
     * Fixed once built; no checks, so negative and NaN values pass through.
     */
    public final double advance;
    public final double size;

    public CharMetric(double advance, double size) {
        this.advance = advance;
        this.size = size;
    }
}
