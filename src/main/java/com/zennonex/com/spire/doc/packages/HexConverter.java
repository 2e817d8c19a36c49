package com.zennonex.com.spire.doc.packages;

/** Text forms of byte values. */
public final class HexConverter {

    private HexConverter() {
    }

    /**
     * The byte as hexadecimal digits: "x" or "x2" gives lower case, anything else upper case;
     * a digit count after the letter pads with zeros (two digits when none is given).
     */
    public static String toHexString(byte value, String format) {
        // Two digits is the default width, so a null or empty format gives two upper-case digits.
        int digits = 2;
        boolean lower = false;
        if (format != null && !format.isEmpty()) {
            // Only a lower-case 'x' gives lower case; "X" and any other letter give upper case.
            lower = format.charAt(0) == 'x';
            if (format.length() > 1) {
                try {
                    digits = Integer.parseInt(format.substring(1));
                } catch (NumberFormatException e) {
                    // A count that is not a number falls back to two digits, not to an error.
                    digits = 2;
                }
            }
        }
        // The mask reads the byte as unsigned, so -1 gives "ff" and not "ffffffff".
        String hex = Integer.toHexString(value & 0xFF);
        StringBuilder sb = new StringBuilder();
        // Zeros only pad. A width smaller than the digits never cuts them, so "x1" on 0xAB still
        // gives "ab".
        for (int i = hex.length(); i < digits; i++) {
            sb.append('0');
        }
        sb.append(hex);
        return lower ? sb.toString() : sb.toString().toUpperCase();
    }

    /** The unsigned decimal text of the byte. */
    public static String formatByte(Byte value, FormatProvider provider) {
        return Integer.toString(value.byteValue() & 0xFF);
    }

    /** Parses an unsigned byte (0 to 255) written in decimal. */
    public static int parseByte(String text, FormatProvider provider) {
        // Text that is not a decimal number throws NumberFormatException. Spaces around the number
        // are allowed.
        int value = Integer.parseInt(text.trim());
        if (value < 0 || value > 255) {
            throw new ArithmeticException("Value was either too large or too small for an unsigned byte.");
        }
        return value;
    }
}
