package com.zennonex.com.spire.doc.packages;

/** Hexadecimal forms of character codes. */
public final class HexCodes {

    private HexCodes() {
    }

    /** The code of the character in upper-case hexadecimal, padded with zeros to {@code digits} digits. */
    public static String encodeHex(char c, String digits) {
        StringBuilder hex = new StringBuilder(Integer.toHexString(c).toUpperCase());
        // Null or empty digits mean no padding; non-numeric text throws NumberFormatException.
        int width = digits == null || digits.isEmpty() ? 0 : Integer.parseInt(digits);
        // Padding only adds digits: 'A' with "4" gives 0041, and a longer code is never cut.
        while (hex.length() < width) {
            hex.insert(0, '0');
        }
        return hex.toString();
    }
}
