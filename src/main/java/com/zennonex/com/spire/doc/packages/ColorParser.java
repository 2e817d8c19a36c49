package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Parses colours written in document markup: "auto", hex RGB, and the basic colour names. */
public final class ColorParser {

    private static final Map<String, Integer> NAMES = new HashMap<String, Integer>();

    static {
        NAMES.put("black", 0x000000);
        NAMES.put("white", 0xFFFFFF);
        NAMES.put("red", 0xFF0000);
        NAMES.put("green", 0x008000);
        NAMES.put("lime", 0x00FF00);
        NAMES.put("blue", 0x0000FF);
        NAMES.put("yellow", 0xFFFF00);
        NAMES.put("cyan", 0x00FFFF);
        NAMES.put("aqua", 0x00FFFF);
        NAMES.put("magenta", 0xFF00FF);
        NAMES.put("fuchsia", 0xFF00FF);
        NAMES.put("darkblue", 0x00008B);
        NAMES.put("darkcyan", 0x008B8B);
        NAMES.put("darkgreen", 0x006400);
        NAMES.put("darkmagenta", 0x8B008B);
        NAMES.put("darkred", 0x8B0000);
        NAMES.put("darkyellow", 0x808000);
        NAMES.put("darkgray", 0xA9A9A9);
        NAMES.put("lightgray", 0xD3D3D3);
        NAMES.put("gray", 0x808080);
        NAMES.put("silver", 0xC0C0C0);
        NAMES.put("maroon", 0x800000);
        NAMES.put("navy", 0x000080);
        NAMES.put("olive", 0x808000);
        NAMES.put("purple", 0x800080);
        NAMES.put("teal", 0x008080);
        NAMES.put("orange", 0xFFA500);
    }

    private ColorParser() {
    }

    /**
     * The colour written as "auto", "RRGGBB", "#RRGGBB", "#RGB", "AARRGGBB" or a basic colour name;
     * {@link ColorValue#EMPTY} for null, empty or unreadable text.
     */
    public static ColorValue parse(String text) {
        if (text == null) {
            return ColorValue.EMPTY;
        }
        // Surrounding whitespace is ignored, and "auto" matches in any case.
        String s = text.trim();
        if (s.isEmpty()) {
            return ColorValue.EMPTY;
        }
        if ("auto".equalsIgnoreCase(s)) {
            // AUTO is a distinct result from the EMPTY that unreadable text gives.
            return ColorValue.AUTO;
        }
        // Only one leading # is removed, so "##FFF" fails the hex test.
        if (s.startsWith("#")) {
            s = s.substring(1);
        }
        // Hex is tried first, so a word of only a-f letters with 3, 6 or 8 letters is read as a
        // colour. Other lengths fall through to the names.
        if (isHex(s)) {
            if (s.length() == 3) {
                // #RGB doubles each digit through the factor 17: "F80" gives FF, 88, 00.
                int r = Character.digit(s.charAt(0), 16) * 17;
                int g = Character.digit(s.charAt(1), 16) * 17;
                int b = Character.digit(s.charAt(2), 16) * 17;
                return ColorValue.fromArgb(255, r, g, b);
            }
            if (s.length() == 6) {
                return ColorValue.fromArgb(0xFF000000 | Integer.parseInt(s, 16));
            }
            if (s.length() == 8) {
                // Eight digits carry their own alpha. They are parsed as a long because values
                // above 7FFFFFFF overflow parseInt, then cast back, so "80FF0000" keeps alpha
                // 0x80.
                return ColorValue.fromArgb((int) Long.parseLong(s, 16));
            }
        }
        // Names match in any case, and the ROOT locale keeps the lower-casing independent of the
        // default locale.
        Integer named = NAMES.get(s.toLowerCase(Locale.ROOT));
        if (named != null) {
            return ColorValue.fromArgb(0xFF000000 | named);
        }
        return ColorValue.EMPTY;
    }

    /** Same as {@link #parse(String)}. */
    public static ColorValue parseColorString(String text) {
        return parse(text);
    }

    private static boolean isHex(String s) {
        if (s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            // Character.digit also accepts non-ASCII digits, which parseInt then reads the same
            // way.
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
