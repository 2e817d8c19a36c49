package com.zennonex.com.spire.doc.packages;

/** A value that formats itself by a format string and a format provider. */
public interface Formattable {

    String toString(String format, FormatProvider formatProvider);

    /** The value formatted by the format string in the current culture. */
    default String toFormattedString(String format) {
        // A null provider stands for the current culture, so implementations must accept null.
        return toString(format, null);
    }
}
