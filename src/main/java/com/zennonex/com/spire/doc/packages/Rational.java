package com.zennonex.com.spire.doc.packages;

/** An unsigned rational number of TIFF: numerator over denominator, each 32 bits. */
public class Rational {

    /**
     * Held as long so an unsigned 32-bit value above 2^31 - 1 stays positive.
     */
    private final long numerator;
    private final long denominator;

    public Rational(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /** A whole number. */
    public Rational(long value) {
        this(value, 1);
    }

    public long getNumerator() {
        return numerator;
    }

    public long getDenominator() {
        return denominator;
    }

    /** The value; 0 when the denominator is 0. */
    public double doubleValue() {
        // The cast to double avoids integer division: 1/3 gives about 0.333, not 0.
        return denominator == 0 ? 0.0 : (double) numerator / denominator;
    }
}
