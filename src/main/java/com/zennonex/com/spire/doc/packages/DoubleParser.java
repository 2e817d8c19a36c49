package com.zennonex.com.spire.doc.packages;

/** Parses numbers written in the invariant format of XML. */
public final class DoubleParser {

    private DoubleParser() {
    }

    /** The number the text holds; NaN when it holds none. */
    public static double parse(String value) {
        if (value == null) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
