package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/** A PDF string, written literal "(...)" or hexadecimal "<...>". */
public class PdfString extends PdfObject implements sprhap {

    private final byte[] bytes;
    private final boolean hex;
    private final String encoding;

    /** A string of text; encoding names how it is to be written ("Auto" picks the narrowest). */
    public PdfString(String value, String encoding) {
        // Latin-1 text gives one byte per char. Any char above 0xFF switches the whole string to
        // UTF-16BE.
        this.bytes = toPdfBytes(value);
        this.hex = false;
        this.encoding = encoding;
    }

    public PdfString(byte[] bytes, boolean hex) {
        // The array is copied here and again by getBytes, so the stored bytes do not change from
        // outside.
        this.bytes = bytes.clone();
        this.hex = hex;
        this.encoding = null;
    }

    public String getValue() {
        return bytesToString(bytes);
    }

    /** The bytes as a literal string body (one character per byte), with \\, ( and ) escaped. */
    public String getRawValue() {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            // Each byte becomes the char of the same value, 0 to 255. Bytes other than \, ( and )
            // go out unescaped.
            char c = (char) (b & 0xFF);
            if (c == '\\' || c == '(' || c == ')') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    public boolean isHex() {
        return hex;
    }

    public String getEncoding() {
        return encoding;
    }

    /** Text as PDF bytes: Latin-1 when it fits, else UTF-16BE with a byte order mark. */
    private static byte[] toPdfBytes(String value) {
        for (int i = 0; i < value.length(); i++) {
            // "é" (0xE9) stays one byte; "€" (U+20AC) becomes FE FF 20 AC.
            if (value.charAt(i) > 0xFF) {
                byte[] utf16 = value.getBytes(StandardCharsets.UTF_16BE);
                byte[] result = new byte[utf16.length + 2];
                result[0] = (byte) 0xFE;
                result[1] = (byte) 0xFF;
                System.arraycopy(utf16, 0, result, 2, utf16.length);
                return result;
            }
        }
        return value.getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Resolves the escapes of a literal string body: \n \r \t \b \f \( \) \\, octal \ddd,
     * and a backslash before an end of line (which joins the lines).
     */
    public static String unescape(String s) {
        if (s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A backslash as the last char is kept as it is.
            if (c != '\\' || i + 1 >= s.length()) {
                sb.append(c);
                continue;
            }
            char n = s.charAt(++i);
            switch (n) {
                case 'n':
                    sb.append('\n');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                // A backslash before CR LF drops both as one line break, as with a lone CR or LF.
                case '\r':
                    if (i + 1 < s.length() && s.charAt(i + 1) == '\n') {
                        i++;
                    }
                    break;
                case '\n':
                    break;
                default:
                    if (n >= '0' && n <= '7') {
                        int code = n - '0';
                        int digits = 1;
                        // At most three octal digits are read: "\101" is 'A', and "\0053" is char
                        // 5 followed by '3'.
                        while (digits < 3 && i + 1 < s.length() && s.charAt(i + 1) >= '0' && s.charAt(i + 1) <= '7') {
                            code = code * 8 + (s.charAt(++i) - '0');
                            digits++;
                        }
                        // The value is cut to 8 bits, so "\777" gives 0xFF.
                        sb.append((char) (code & 0xFF));
                    } else {
                        // An unknown escape drops the backslash: "\q" gives "q".
                        sb.append(n);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /** The chars of a literal string body as bytes (each char is one byte). */
    public static byte[] literalToBytes(String s) {
        byte[] result = new byte[s.length()];
        for (int i = 0; i < s.length(); i++) {
            // The cast keeps the low 8 bits, so a char above 0xFF loses its high byte: U+20AC
            // becomes 0xAC.
            result[i] = (byte) s.charAt(i);
        }
        return result;
    }

    /** The bytes of a hexadecimal string body; white space is skipped and an odd last digit counts as d0. */
    public static byte[] hexToBytes(String s) {
        // There is at most one byte per two digits, plus one for an odd digit, so len/2 + 1 is
        // enough.
        byte[] buffer = new byte[s.length() / 2 + 1];
        int count = 0;
        int high = -1;
        for (int i = 0; i < s.length(); i++) {
            int d = Character.digit(s.charAt(i), 16);
            // Every char that is not a hex digit is skipped, not only white space.
            if (d < 0) {
                continue;
            }
            if (high < 0) {
                high = d;
            } else {
                buffer[count++] = (byte) ((high << 4) | d);
                high = -1;
            }
        }
        if (high >= 0) {
            // "417" gives 0x41 0x70.
            buffer[count++] = (byte) (high << 4);
        }
        byte[] result = new byte[count];
        System.arraycopy(buffer, 0, result, 0, count);
        return result;
    }

    /** Text from PDF string bytes: UTF-16BE after a byte order mark, else one char per byte. */
    public static String bytesToString(byte[] bytes) {
        // Only the FE FF mark selects UTF-16BE; any other bytes read as Latin-1, the inverse of
        // toPdfBytes.
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16BE);
        }
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    @Override
    public String toString() {
        return getValue();
    }

    @Override
    public String spr___170() {
        return getValue();
    }
}
