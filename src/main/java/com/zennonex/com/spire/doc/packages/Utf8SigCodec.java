package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;

/**
 * UTF-7 (code page 65000, RFC 2152). Letters, digits, the chars '(),-./:? and space, tab, CR and
 * LF are written as they are; every other char goes in a modified base64 run between '+' and '-'.
 */
public class Utf8SigCodec extends CodePage {

    /**
     * Standard base64 alphabet; runs use it without '=' padding.
     */
    private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * Besides letters and digits, these chars are written as plain bytes.
     */
    private static final String DIRECT = "'(),-./:? \t\r\n";

    public Utf8SigCodec() {
        super(65000);
    }

    @Override
    public int encodeChars(char[] str, int offset, int count, byte[] dst, int dstOffset) {
        // Encodes to a temporary array first, so dst needs room for countEncodedBytes bytes or
        // arraycopy throws.
        byte[] bytes = encode(str, offset, count);
        System.arraycopy(bytes, 0, dst, dstOffset, bytes.length);
        return bytes.length;
    }

    @Override
    public int countEncodedBytes(char[] in, int offset, int count) {
        // Runs the full encoding only to count its bytes.
        return encode(in, offset, count).length;
    }

    @Override
    public int decodeChars(byte[] in, int offset, int sz, char[] out, int outOffset) {
        // out needs room for countDecodedChars chars from outOffset.
        String text = decode(in, offset, sz);
        text.getChars(0, text.length(), out, outOffset);
        return text.length();
    }

    @Override
    public int countDecodedChars(byte[] bytes, int offset, int sz) {
        return decode(bytes, offset, sz).length();
    }

    private static boolean isDirect(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || DIRECT.indexOf(c) >= 0;
    }

    private static byte[] encode(char[] chars, int offset, int count) {
        // Null input gives length -1, so checkRange throws ArgumentNullException before the range
        // checks.
        checkRange(chars == null ? -1 : chars.length, offset, count);
        ByteArrayOutputStream out = new ByteArrayOutputStream(count + 8);
        boolean inBase64 = false;
        int bits = 0;
        int bitCount = 0;
        for (int i = offset; i < offset + count; i++) {
            char c = chars[i];
            if (isDirect(c)) {
                if (inBase64) {
                    if (bitCount > 0) {
                        // Flushes the leftover bits, padded with zeros on the right to a whole
                        // 6-bit digit.
                        out.write(BASE64.charAt((bits << (6 - bitCount)) & 0x3F));
                    }
                    // The closing '-' is always written, so a direct '-' after the run is not
                    // swallowed by the decoder.
                    out.write('-');
                    inBase64 = false;
                    bits = 0;
                    bitCount = 0;
                }
                out.write(c);
            } else if (c == '+' && !inBase64) {
                out.write('+');
                out.write('-');
            } else {
                if (!inBase64) {
                    out.write('+');
                    inBase64 = true;
                }
                // Each UTF-16 unit adds 16 bits. Surrogate pairs go as two separate units.
                bits = (bits << 16) | c;
                bitCount += 16;
                // Writes whole 6-bit digits. Example: three chars make 48 bits, exactly 8 digits.
                while (bitCount >= 6) {
                    bitCount -= 6;
                    out.write(BASE64.charAt((bits >> bitCount) & 0x3F));
                }
                // Keeps only the unwritten low bits, so bits stays under 22 bits and fits an int.
                bits &= (1 << bitCount) - 1;
            }
        }
        // At end of input an open run is closed the same way as before a direct char.
        if (inBase64) {
            if (bitCount > 0) {
                out.write(BASE64.charAt((bits << (6 - bitCount)) & 0x3F));
            }
            out.write('-');
        }
        return out.toByteArray();
    }

    private String decode(byte[] bytes, int offset, int count) {
        checkRange(bytes == null ? -1 : bytes.length, offset, count);
        // Without a decode policy, invalid bytes become U+FFFD.
        String replacement = getDecodePolicy() == null ? "\uFFFD" : getDecodePolicy().getReplacement();
        StringBuilder out = new StringBuilder(count);
        boolean inBase64 = false;
        boolean justStarted = false;
        int bits = 0;
        int bitCount = 0;
        for (int i = offset; i < offset + count; i++) {
            int b = bytes[i] & 0xFF;
            if (inBase64) {
                int value = b < 0x80 ? BASE64.indexOf(b) : -1;
                if (value >= 0) {
                    bits = (bits << 6) | value;
                    bitCount += 6;
                    // 16 collected bits make one char, and the rest carry over. Example: "+AGE-"
                    // decodes to "a" (0x0061).
                    if (bitCount >= 16) {
                        bitCount -= 16;
                        out.append((char) ((bits >> bitCount) & 0xFFFF));
                        bits &= (1 << bitCount) - 1;
                    }
                    justStarted = false;
                    continue;
                }
                // Any non-base64 byte ends the run. A partial char of fewer than 16 bits is
                // dropped.
                inBase64 = false;
                if (b == '-') {
                    // "+-" decodes to a literal '+'.
                    if (justStarted) {
                        out.append('+');
                    }
                    // A '-' that closes a run is consumed, not output.
                    continue;
                }
            }
            // A byte that ended a run falls through to here and is handled as a direct byte.
            if (b == '+') {
                inBase64 = true;
                justStarted = true;
                bits = 0;
                bitCount = 0;
            } else if (b < 0x80) {
                out.append((char) b);
            } else {
                // Bytes 0x80 and up are not valid here and get the replacement text.
                out.append(replacement);
            }
        }
        return out.toString();
    }

    private static void checkRange(int length, int offset, int count) {
        if (length < 0) {
            throw new ArgumentNullException();
        }
        // Written as offset > length - count so that offset + count cannot overflow.
        if (offset < 0 || count < 0 || offset > length - count) {
            throw new ArgumentOutOfRangeException("offset");
        }
    }
}
