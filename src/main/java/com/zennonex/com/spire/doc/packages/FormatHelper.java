package com.zennonex.com.spire.doc.packages;

/** Formats boxed numbers by a standard format string (X, D, F, N or the general format). */
public final class FormatHelper {

    private FormatHelper() {
    }

    /** The text of a boxed number under the format string; a null or "G" format gives the general form. */
    public static String format(Object value, String format, FormatProvider provider) {
        if (value == null) {
            // Null gives an empty string, not "null".
            return "";
        }
        // Formattable values format themselves, even under the general format.
        if (value instanceof Formattable) {
            return ((Formattable) value).toString(format, provider);
        }
        // An empty format and "R" count as general too; case is ignored.
        boolean general = format == null || format.isEmpty() || "G".equalsIgnoreCase(format) || "R".equalsIgnoreCase(format);
        if (general) {
            if (value instanceof Float) {
                // Floats and doubles go through FloatFormatter rather than toString.
                return FloatFormatter.format(((Float) value).floatValue());
            }
            if (value instanceof Double) {
                return FloatFormatter.format(((Double) value).doubleValue());
            }
            return value.toString();
        }
        // Every other format string is handed to StringFormatter as it is.
        return StringFormatter.formatValue(value, format);
    }

    /** The general text of a float. */
    public static String formatSingle(Float value, FormatProvider provider) {
        return format(value, null, provider);
    }
}
