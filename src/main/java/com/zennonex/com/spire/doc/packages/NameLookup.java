package com.zennonex.com.spire.doc.packages;

/** Reads the hexadecimal code in a glyph name such as uni0041. */
public final class NameLookup {

    private NameLookup() {
    }

    /**
     * Parses the text as a number in the given style (515: hexadecimal digits, surrounding white space
     * allowed; otherwise decimal). Stores the value in {@code result[0]}, or 0 when the text is not a
     * number, and tells whether it was.
     */
    public static boolean lookup(String text, int style, Object provider, int[] result) {
        // Cleared first, so null or unparsable text leaves 0.
        result[0] = 0;
        if (text == null) {
            return false;
        }
        // Either of the two low style bits trims both ends. With neither, padded text is not a
        // number.
        String s = (style & 3) != 0 ? text.trim() : text;
        try {
            // Bit 512 selects hexadecimal. Unsigned parsing accepts up to FFFFFFFF, which wraps to
            // a negative int: FFFFFFFF gives -1.
            result[0] = (style & 512) != 0 ? Integer.parseUnsignedInt(s, 16) : Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
