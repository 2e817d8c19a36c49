/*
 * Splits PostScript-style font program bytes into tokens and also pulls out raw binary runs and
 * decrypts them. The shared cursor pos is advanced by next, by readBinary and by the private
 * helpers word and string. Callers save it with getPosition and restore it with setPosition to
 * look ahead. Each call to next skips blanks and % comments, then chooses a token kind from the
 * first byte.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/** Splits the program text of a Type 1 font into tokens, and reads the binary data it holds. */
class Type1Lexer {
    /** The kinds of tokens. */
    enum Kind { NUMBER, NAME, LITERAL, STRING, HEX, OPEN_ARRAY, CLOSE_ARRAY, OPEN_PROC, CLOSE_PROC, OTHER, END }

    /** A token, with where it starts and ends in the data. */
    static final class Token {
        final Kind kind;
        final String text;
        /**
         * start and end are byte offsets into data, with end exclusive.
         */
        final int start;
        final int end;

        Token(Kind kind, String text, int start, int end) {
            this.kind = kind;
            this.text = text;
            this.start = start;
            this.end = end;
        }

        /**
         * Only NAME tokens match, so the literal /def or the string (def) never equals "def".
         */
        boolean is(String name) {
            return kind == Kind.NAME && text.equals(name);
        }
    }

    private final byte[] data;
    /**
     * Index of the next unread byte, which may equal data.length once input is used up.
     */
    private int pos;

    Type1Lexer(byte[] data, int start) {
        this.data = data;
        this.pos = start;
    }

    int getPosition() {
        return pos;
    }

    void setPosition(int value) {
        pos = value;
    }

    byte[] getData() {
        return data;
    }

    /** The text of the data between the positions. */
    String text(int start, int end) {
        // Maps each byte to one char, so offsets and lengths carry over unchanged; an end before
        // start yields "" rather than an exception.
        return new String(data, start, Math.max(0, end - start), StandardCharsets.ISO_8859_1);
    }

    /** Reads count bytes of binary data, after the one blank that ends the token before them. */
    byte[] readBinary(int count) {
        // Steps over the single separator byte after RD; count is clamped to what remains, so
        // asking for 100 bytes with 40 left yields 40, and a negative count yields 0.
        pos++;
        int n = Math.max(0, Math.min(count, data.length - pos));
        byte[] result = new byte[n];
        System.arraycopy(data, pos, result, 0, n);
        pos += n;
        return result;
    }

    private static boolean isBlank(int c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0;
    }

    private static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '{' || c == '}'
                || c == '/' || c == '%';
    }

    Token next() {
        while (pos < data.length) {
            int c = data[pos] & 0xFF;
            if (isBlank(c)) {
                pos++;
            } else if (c == '%') {
                // Stops before the line break, which the blank branch then consumes on the next
                // pass.
                while (pos < data.length && data[pos] != '\n' && data[pos] != '\r') {
                    pos++;
                }
            } else {
                break;
            }
        }
        int start = pos;
        if (pos >= data.length) {
            // Once input is exhausted every further call returns END with empty text.
            return new Token(Kind.END, "", start, start);
        }
        int c = data[pos] & 0xFF;
        switch (c) {
            case '[':
                pos++;
                return new Token(Kind.OPEN_ARRAY, "[", start, pos);
            case ']':
                pos++;
                return new Token(Kind.CLOSE_ARRAY, "]", start, pos);
            case '{':
                pos++;
                return new Token(Kind.OPEN_PROC, "{", start, pos);
            case '}':
                pos++;
                return new Token(Kind.CLOSE_PROC, "}", start, pos);
            case '(':
                return string(start);
            case '<':
                pos++;
                int hexStart = pos;
                // Hex text is not checked or cleaned, and without a closing > it runs to the end
                // of data; the min below keeps pos from passing data.length.
                while (pos < data.length && data[pos] != '>') {
                    pos++;
                }
                String hex = text(hexStart, pos);
                pos = Math.min(pos + 1, data.length);
                return new Token(Kind.HEX, hex, start, pos);
            case '/':
                pos++;
                // The text excludes the slash, so a slash followed directly by a delimiter gives
                // an empty literal.
                return new Token(Kind.LITERAL, word(), start, pos);
            default:
                // Only ) and > reach here, since the other delimiters are handled above or skipped
                // as comments.
                if (isDelimiter(c)) {
                    pos++;
                    return new Token(Kind.OTHER, String.valueOf((char) c), start, pos);
                }
                String w = word();
                return new Token(isNumber(w) ? Kind.NUMBER : Kind.NAME, w, start, pos);
        }
    }

    private String word() {
        int start = pos;
        while (pos < data.length && !isBlank(data[pos] & 0xFF) && !isDelimiter(data[pos] & 0xFF)) {
            pos++;
        }
        return text(start, pos);
    }

    private Token string(int start) {
        StringBuilder sb = new StringBuilder();
        int depth = 0;
        pos++;
        while (pos < data.length) {
            int c = data[pos++] & 0xFF;
            // A backslash as the very last byte falls through and is kept as a literal backslash.
            if (c == '\\' && pos < data.length) {
                int e = data[pos++] & 0xFF;
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    default:
                        // Up to three octal digits are read, masked to 8 bits: \101 gives 65
                        // ('A'), \777 gives 511 & 0xFF = 255.
                        if (e >= '0' && e <= '7') {
                            int v = e - '0';
                            for (int i = 0; i < 2 && pos < data.length && data[pos] >= '0' && data[pos] <= '7'; i++) {
                                v = v * 8 + (data[pos++] - '0');
                            }
                            sb.append((char) (v & 0xFF));
                        } else if (e != '\n' && e != '\r') {
                            sb.append((char) e);
                        }
                }
            } else if (c == '(') {
                depth++;
                sb.append('(');
            } else if (c == ')') {
                // Nested balanced parentheses stay in the text; only an unmatched ) ends the
                // string, and without one the string runs to the end of data.
                if (depth == 0) {
                    break;
                }
                depth--;
                sb.append(')');
            } else {
                sb.append((char) c);
            }
        }
        return new Token(Kind.STRING, sb.toString(), start, pos);
    }

    static boolean isNumber(String w) {
        if (w.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(w);
            return true;
        } catch (NumberFormatException e) {
            // Radix numbers such as 16#FF count as numbers too.
            return w.matches("\\d+#[0-9A-Za-z]+");
        }
    }

    static double number(String w) {
        int hash = w.indexOf('#');
        if (hash > 0) {
            // The digits after # are read in the base before it: 16#FF gives 255, 8#17 gives 15.
            return Long.parseLong(w.substring(hash + 1), Integer.parseInt(w.substring(0, hash)));
        }
        return Double.parseDouble(w);
    }

    /**
     * Decrypts Type 1 data: eexec data with key 55665, charstrings with key 4330; the first skip
     * plain bytes are dropped.
     */
    static byte[] decrypt(byte[] cipher, int key, int skip) {
        int r = key;
        // With skip larger than the input the result is empty.
        byte[] plain = new byte[Math.max(0, cipher.length - skip)];
        for (int i = 0; i < cipher.length; i++) {
            int c = cipher[i] & 0xFF;
            // Each plain byte is the cipher byte XOR the high byte of r; with key 55665, r >> 8 is
            // 217.
            int p = c ^ (r >> 8);
            // r is fed the cipher byte, so the skipped bytes must still be run through to reach
            // the right state.
            r = ((c + r) * 52845 + 22719) & 0xFFFF;
            if (i >= skip) {
                plain[i - skip] = (byte) p;
            }
        }
        return plain;
    }
}
