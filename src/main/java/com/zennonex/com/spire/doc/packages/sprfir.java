package com.zennonex.com.spire.doc.packages;

/** An unsigned rational number of TIFF: numerator over denominator. */
public class sprfir {

    private final long numerator;
    private final long denominator;

    /**
     * Neither part is checked, so a zero denominator is accepted.
     */
    public sprfir(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
