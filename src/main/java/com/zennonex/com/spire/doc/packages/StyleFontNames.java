package com.zennonex.com.spire.doc.packages;

/** The style names of the font style bits (1 bold, 2 italic). */
public final class StyleFontNames {

    private StyleFontNames() {
    }

    /** "Regular", "Bold", "Italic" or "Bold, Italic", as FontStyleName parses them. */
    public static String forStyle(int style) {
        // Only the two low bits count: 5 gives "Bold" and 4 gives "Regular".
        switch (style & 3) {
            case 1:
                return "Bold";
            case 2:
                return "Italic";
            case 3:
                return "Bold, Italic";
            default:
                return "Regular";
        }
    }
}
