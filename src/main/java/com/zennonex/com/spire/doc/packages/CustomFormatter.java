package com.zennonex.com.spire.doc.packages;

/** Formats values in its own way; a format provider hands one out to take over composite formatting. */
public interface CustomFormatter {

    /** The text of the value under the format string. */
    String format(String format, Object arg, FormatProvider formatProvider);
}
