package com.zennonex.com.spire.pdf.graphics;

import java.util.EnumSet;

/** The styles of a font. */
public enum PdfFontStyle {
    Regular(0),
    Bold(1),
    Italic(2),
    Underline(4),
    Strikeout(8);

    private final int bit;

    PdfFontStyle(int bit) {
        this.bit = bit;
    }

    /** The styles of a set of style bits (1 bold, 2 italic, 4 underline, 8 strikeout); none is Regular. */
    public static EnumSet<PdfFontStyle> fromStyleBits(int bits) {
        EnumSet<PdfFontStyle> styles = EnumSet.noneOf(PdfFontStyle.class);
        for (PdfFontStyle style : values()) {
            if (style.bit != 0 && (bits & style.bit) != 0) {
                styles.add(style);
            }
        }
        if (styles.isEmpty()) {
            styles.add(Regular);
        }
        return styles;
    }
}
