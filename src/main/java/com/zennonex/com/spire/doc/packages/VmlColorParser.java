package com.zennonex.com.spire.doc.packages;

import java.util.Locale;

/**
 * Parses VML colours: #RRGGBB, #RGB, colour names and system colour names, each optionally followed
 * by a palette index in brackets ("black [3213]"). A colour computed from the fill ("fill darken(118)")
 * has no value of its own.
 */
public final class VmlColorParser {

    /** The system colour names, in the order of their indexes. */
    private static final String[] SYSTEM_NAMES = { "scrollbar", "background", "activecaption", "inactivecaption",
        "menu", "window", "windowframe", "menutext", "windowtext", "captiontext", "activeborder", "inactiveborder",
        "appworkspace", "highlight", "highlighttext", "buttonface", "buttonshadow", "graytext", "buttontext",
        "inactivecaptiontext", "buttonhighlight", "threeddarkshadow", "threedlight", "infotext", "infobackground" };

    private VmlColorParser() {
    }

    /**
     * Trims the text and drops everything from the first '[' on, so "black [3213]" becomes
     * "black"; null becomes empty.
     */
    private static String strip(String value) {
        String s = value == null ? "" : value.trim();
        int bracket = s.indexOf('[');
        if (bracket >= 0) {
            s = s.substring(0, bracket).trim();
        }
        return s;
    }

    /** The colour; the empty colour when the text is no colour. */
    public static DrawingColor parse(String value) {
        String s = strip(value);
        if (s.isEmpty()) {
            return DrawingColor.empty();
        }
        String lower = s.toLowerCase(Locale.ROOT);
        // System names are matched without case before other colour names. The value is the name's
        // index with the top byte set: "menu" gives 0xFF000004.
        for (int i = 0; i < SYSTEM_NAMES.length; i++) {
            if (SYSTEM_NAMES[i].equals(lower)) {
                return new DrawingColor(0xFF000000 | i, DrawingColor.SYSTEM);
            }
        }
        ColorValue color = ColorParser.parse(s);
        // Empty, null and automatic colours all come back as the empty colour.
        if (color.isEmpty() || color.isNull() || color.isAuto()) {
            return DrawingColor.empty();
        }
        return new DrawingColor(color.toArgb(), DrawingColor.RGB);
    }

    /** Whether the text is a colour. */
    public static boolean isColor(String value) {
        // Depends on parse handing back DrawingColor.empty() itself for every non-colour, since
        // the two are compared by reference.
        return parse(value) != DrawingColor.empty();
    }
}
