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
            // Double.parseDouble also accepts "NaN", "Infinity" and a trailing 'd' or 'f'.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The number the text holds, written with the symbols of the locale; NaN when it holds none. */
    public static double parse(String value, java.util.Locale locale) {
        if (value == null) {
            return Double.NaN;
        }
        java.text.ParsePosition position = new java.text.ParsePosition(0);
        String text = value.trim();
        Number number = java.text.NumberFormat.getNumberInstance(locale).parse(text, position);
        // A number followed by other text gives NaN rather than the part that was read, so "12px"
        // gives NaN.
        if (number == null || position.getIndex() != text.length()) {
            return Double.NaN;
        }
        return number.doubleValue();
    }
}
