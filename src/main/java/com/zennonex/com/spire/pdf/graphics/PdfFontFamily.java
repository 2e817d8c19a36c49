package com.zennonex.com.spire.pdf.graphics;

import java.util.Locale;

/** The families of the standard PDF fonts. */
public enum PdfFontFamily {
    Helvetica,
    Courier,
    Times_Roman,
    Symbol,
    Zapf_Dingbats;

    /** The standard family closest to a font name; Helvetica when none matches. */
    public static PdfFontFamily fromName(String fontName) {
        String name = fontName == null ? "" : fontName.toLowerCase(Locale.ROOT).replace(" ", "").replace("-", "");
        if (name.contains("courier") || name.contains("mono")) {
            return Courier;
        }
        if (name.contains("times") || (name.contains("serif") && !name.contains("sans"))) {
            return Times_Roman;
        }
        if (name.contains("dingbat")) {
            return Zapf_Dingbats;
        }
        if (name.contains("symbol")) {
            return Symbol;
        }
        return Helvetica;
    }
}
