package com.zennonex.com.spire.doc.packages;

/** Small numeric helpers. */
public final class NumericHelper {
    private NumericHelper() {
    }

    /**
     * Math.pow rules apply; for instance, power(x, 0) is 1 even when x is NaN.
     */
    public static double power(double value, double exponent) {
        return Math.pow(value, exponent);
    }
}
