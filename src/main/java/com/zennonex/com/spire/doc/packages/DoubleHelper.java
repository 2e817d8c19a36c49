package com.zennonex.com.spire.doc.packages;

import java.util.regex.Pattern;

/** Parsing, formatting and hashing of double values, with the number symbols of a culture. */
public final class DoubleHelper {

    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    private DoubleHelper() {
    }

    public static int hashOf(double value) {
        return Double.hashCode(value);
    }

    /**
     * Reads a number written with the culture's signs, group and decimal separators, an optional
     * exponent and surrounding white space.
     *
     * @throws FontException when the text is no number
     */
    public static double parseDouble(String text, FormatProvider provider) {
        if (text == null) {
            throw new ArgumentNullException("text");
        }
        FormatSettings symbols = FormatSettings.getInstance(provider);
        String s = text.trim();
        String negative = symbols.getNegativeSign();
        String positive = symbols.getPositiveSign();
        boolean minus = false;
        // Only a leading sign of the culture is taken off. It is applied after parsing.
        if (!negative.isEmpty() && s.startsWith(negative)) {
            minus = true;
            s = s.substring(negative.length());
        } else if (!positive.isEmpty() && s.startsWith(positive)) {
            s = s.substring(positive.length());
        }
        String decimal = symbols.getNumberDecimalSeparator();
        // Only the first decimal separator splits the text. With '.' as group separator and ',' as
        // decimal, "1.234,5" becomes "1234.5".
        int point = s.indexOf(decimal);
        String whole = point < 0 ? s : s.substring(0, point);
        String rest = point < 0 ? "" : "." + s.substring(point + decimal.length());
        String group = symbols.getNumberGroupSeparator();
        if (!group.isEmpty()) {
            // Group separators are dropped wherever they stand in the whole part, with no check on
            // their spacing.
            whole = whole.replace(group, "");
        }
        String plain = whole + rest;
        // The pattern also turns away texts that Double.parseDouble accepts, such as "NaN",
        // "Infinity" and hexadecimal forms.
        if (!NUMBER.matcher(plain).matches()) {
            throw new FontException("The text is not a number: " + text);
        }
        double value = Double.parseDouble(plain);
        // Negating after parsing keeps the sign of zero, so "-0" gives -0.0.
        return minus ? -value : value;
    }

    /** The value in the general format with the culture's decimal separator. */
    public static String toText(double value, FormatProvider provider) {
        String text = FloatFormatter.format(value);
        String decimal = FormatSettings.getInstance(provider).getNumberDecimalSeparator();
        return ".".equals(decimal) ? text : text.replace(".", decimal);
    }

    /** The value under a standard numeric format string. */
    public static String toFormattedText(double value, String format, FormatProvider provider) {
        return FormatHelper.format(Double.valueOf(value), format, provider);
    }

    public static boolean isPositiveInfinity(double value) {
        return value == Double.POSITIVE_INFINITY;
    }

    public static boolean isNegativeInfinity(double value) {
        return value == Double.NEGATIVE_INFINITY;
    }

    /** Reads a number; the styles given are those of a floating-point number with group separators. */
    public static double parse(String text, int styles, FormatProvider provider) {
        return parseDouble(text, provider);
    }

    /** Same as {@link #parseDouble(String, FormatProvider)}. */
    public static double parseWithProvider(String text, FormatProvider provider) {
        return parseDouble(text, provider);
    }

    /** Same as {@link #toText(double, FormatProvider)}. */
    public static String format(double value, FormatProvider provider) {
        return toText(value, provider);
    }
}
