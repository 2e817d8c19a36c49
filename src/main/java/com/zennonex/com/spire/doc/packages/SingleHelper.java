package com.zennonex.com.spire.doc.packages;

/** Single-precision floating-point numbers. */
public final class SingleHelper {

    private SingleHelper() {
    }

    /** Reads a floating-point number (styles 231: white space, sign, decimal point, exponent, group separators). */
    public static float parse(String text, int styles, FormatProvider provider) {
        // Parses as a double and narrows to float; values beyond float range become infinity and
        // very small ones become zero.
        return (float) DoubleHelper.parse(text, styles, provider);
    }
}
