package com.zennonex.com.spire.doc.packages;

/** Parsing and formatting of 32-bit integers with the number symbols of a culture. */
public final class IntegerHelper {

    private IntegerHelper() {
    }

    public static String format(Integer value, FormatProvider provider) {
        // Widened to long to share the integral formatter; a null value throws
        // NullPointerException on unboxing.
        return LongHelper.formatIntegral(value.longValue(), provider);
    }

    public static int parse(String text, int styles, FormatProvider provider) {
        return Int32Parser.parseWithFlagsAndOptions(text, styles, provider);
    }

    /** Reads hexadecimal digits as the bits of an int (styles 515: hexadecimal with white space). */
    public static int parseHexUnsigned(String text, int styles) {
        // A null provider is passed, so only the styles govern what is accepted.
        return Int32Parser.parseWithFlagsAndOptions(text, styles, null);
    }
}
