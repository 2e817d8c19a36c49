package com.zennonex.com.spire.doc.packages;

/** A signed rational number of TIFF: numerator over denominator, each a signed 32-bit number. */
public class SignedRational {

    private final int numerator;
    private final int denominator;

    public SignedRational(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    /** The value; 0 when the denominator is 0. */
    public double doubleValue() {
        // The cast before the division keeps the fraction, so 1/3 gives 0.333… rather than 0. A
        // zero denominator gives 0 rather than infinity or NaN.
        return denominator == 0 ? 0.0 : (double) numerator / denominator;
    }
}
