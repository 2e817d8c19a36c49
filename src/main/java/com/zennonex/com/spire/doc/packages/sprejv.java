package com.zennonex.com.spire.doc.packages;

/**
 * Parsing of 32-bit integers. Number styles: 7 allows white space around and a leading sign,
 * 515 (with the hexadecimal flag 512) reads hexadecimal digits.
 */
public final class sprejv {
    private sprejv() {
    }

    /** Parses a decimal integer with optional white space and sign; other text throws sprxcu. */
    public static int spr___4256(String text) {
        // Style 7 is leading and trailing white space plus a sign.
        return spr___14571(text, 7, sprnkv.spr____547());
    }

    /** Parses the text in the number style; other text throws sprxcu. */
    public static int spr___14571(String text, int styles, sprnkv provider) {
        int[] result = new int[1];
        if (!spr___14604(text, styles, provider, result)) {
            throw new sprxcu("Input string was not in a correct format.");
        }
        return result[0];
    }

    /** Parses the text in the number style into result[0]; false when it is not such a number. */
    public static boolean spr___14604(String text, int styles, sprnkv provider, int[] result) {
        if (text == null) {
            return false;
        }
        String s = text;
        // Bit 1 trims leading white space and bit 2 trims trailing white space.
        if ((styles & 1) != 0) {
            s = s.replaceAll("^\\s+", "");
        }
        if ((styles & 2) != 0) {
            s = s.replaceAll("\\s+$", "");
        }
        try {
            if ((styles & 512) != 0) {
                // At most eight hex digits, so the value fits 32 bits.
                if (s.isEmpty() || s.length() > 8) {
                    return false;
                }
                // Parsed as long and then cast, so "FFFFFFFF" gives -1 instead of overflowing.
                result[0] = (int) Long.parseLong(s, 16);
                return true;
            }
            // Without bit 4, a sign makes the text fail rather than parse.
            if ((styles & 4) == 0 && (s.startsWith("-") || s.startsWith("+"))) {
                return false;
            }
            // Out-of-range values such as "2147483648" throw, which gives false.
            result[0] = Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The integer as text. */
    public static String spr__135(int value) {
        return Integer.toString(value);
    }
}
