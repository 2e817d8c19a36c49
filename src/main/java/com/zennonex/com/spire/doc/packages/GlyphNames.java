package com.zennonex.com.spire.doc.packages;

/** Glyph names that carry their Unicode value: "uniXXXX" and "uXXXX" to "uXXXXXX". */
public final class GlyphNames {
    private GlyphNames() {
    }

    /** True when the name is "uni" and four hex digits, or "u" and four to six hex digits. */
    public static boolean hasUnicodeName(String name) {
        return parseUnicode(name) >= 0;
    }

    /** The Unicode value the name carries, or -1 when it carries none. */
    public static int parseUnicode(String name) {
        if (name == null) {
            return -1;
        }
        String digits;
        // "uni" needs exactly four digits; the longer "uni00410042" form gives -1 here.
        if (name.startsWith("uni") && name.length() == 7) {
            digits = name.substring(3);
        } else if (name.startsWith("u") && name.length() >= 5 && name.length() <= 7) {
            digits = name.substring(1);
        } else {
            return -1;
        }
        for (int i = 0; i < digits.length(); i++) {
            // Checked first because parseInt would also accept a leading sign.
            if (Character.digit(digits.charAt(i), 16) < 0) {
                return -1;
            }
        }
        int value = Integer.parseInt(digits, 16);
        // Values past the Unicode range, such as "u110000", give -1.
        return value <= 0x10FFFF ? value : -1;
    }
}
