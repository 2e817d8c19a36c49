package com.zennonex.com.spire.doc.packages;

/** The metrics of one glyph of a shown string: its advance and its size. */
public class sprxsf extends CharMetric {

    /**
     * Advance and size go to CharMetric unchanged; this class adds no state.
     */
    public sprxsf(double advance, double size) {
        super(advance, size);
    }
}
