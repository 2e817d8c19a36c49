package com.zennonex.com.spire.doc.packages;

/** Writes decimal values by a standard numeric format string. */
public final class DecimalFormatter {

    private DecimalFormatter() {
    }

    /** The value under the format; no format gives all its digits, with the trailing zeros of its scale. */
    public static String format(String format, Decimal value, FormatProvider provider) {
        java.math.BigDecimal d = value.toBigDecimalValue(provider);
        // A null format, an empty one and "G" in either case all take the plain path.
        if (format == null || format.isEmpty() || "G".equalsIgnoreCase(format)) {
            // toPlainString never uses an exponent and keeps the scale, so 1.50 stays "1.50".
            String text = d.toPlainString();
            String decimal = FormatSettings.getInstance(provider).getNumberDecimalSeparator();
            // Only the '.' is swapped for the provider's decimal separator.
            return ".".equals(decimal) ? text : text.replace(".", decimal);
        }
        return StringFormatter.formatValue(d, format);
    }
}
