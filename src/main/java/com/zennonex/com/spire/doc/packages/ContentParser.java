/*
 * Scans the bytes once with the cursor pos, gathering operand tokens until a regular token that is
 * not a number, boolean or null. That token becomes the operator of a ContentElement carrying the
 * operands gathered so far, and the list is cleared. On BI, readInlineImage reads key and value
 * pairs into an InlineImageData up to ID, then readImageData takes the bytes up to EI and leaves
 * pos after it, so parse goes on from there. Unclosed strings, arrays and dictionaries run to the
 * end of the data.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a content stream into its operations. Operands keep their source text: numbers, names
 * with their solidus, strings with their brackets, arrays and dictionaries whole. An inline image
 * (BI ... ID data EI) becomes one BI operation carrying its entries and data.
 */
public class ContentParser {

    private final byte[] data;
    private int pos;

    public ContentParser(byte[] data) {
        // A null array is read as empty, so parse then returns an empty list.
        this.data = data == null ? new byte[0] : data;
    }

    /** The operations of the stream. */
    public ContentElements parse() {
        // Resetting the cursor lets parse run again; getContentElements reparses on each call.
        pos = 0;
        ContentElements elements = new ContentElements();
        List<String> operands = new ArrayList<String>();
        while (true) {
            skipSpace();
            if (pos >= data.length) {
                break;
            }
            int start = pos;
            int c = data[pos] & 0xFF;
            if (c == '(') {
                skipLiteralString();
                operands.add(text(start, pos));
            } else if (c == '<' && pos + 1 < data.length && data[pos + 1] == '<') {
                skipDictionary();
                operands.add(text(start, pos));
            } else if (c == '<') {
                while (pos < data.length && data[pos] != '>') {
                    pos++;
                }
                // Steps past the closing >, capped at the data length, so an unclosed "<41" at the
                // end still yields the operand "<41".
                pos = Math.min(data.length, pos + 1);
                operands.add(text(start, pos));
            } else if (c == '[') {
                skipArray();
                operands.add(text(start, pos));
            } else if (c == '/') {
                pos++;
                skipRegular();
                operands.add(text(start, pos));
            } else if (isDelimiter(c)) {
                pos++;
            } else {
                skipRegular();
                String token = text(start, pos);
                if (isNumber(token) || "true".equals(token) || "false".equals(token) || "null".equals(token)) {
                    operands.add(token);
                } else if ("BI".equals(token)) {
                    // Operands gathered before BI go with it; after the call pos is past EI or at
                    // the end of the data.
                    elements.add(new ContentElement(token, operands.toArray(new String[0]), readInlineImage()));
                    operands.clear();
                } else {
                    elements.add(new ContentElement(token, operands.toArray(new String[0]), null));
                    operands.clear();
                }
            }
        }
        return elements;
    }

    /** Same as {@link #parse()}. */
    public ContentElements getContentElements() {
        return parse();
    }

    private InlineImageData readInlineImage() {
        InlineImageData image = new InlineImageData();
        // A pending name: the first name read is the key and the next value is stored under it, so
        // "/CS /RGB" sets CS to the name RGB.
        String key = null;
        while (true) {
            skipSpace();
            if (pos >= data.length) {
                return image;
            }
            int start = pos;
            int c = data[pos] & 0xFF;
            PdfObject value = null;
            if (c == '/') {
                pos++;
                skipRegular();
                PdfName name = PdfName.parseEscapedCharacterSequence(text(start, pos));
                if (key == null) {
                    key = name.getValue();
                    continue;
                }
                value = name;
            } else if (c == '[') {
                skipArray();
                value = parseArray(text(start + 1, pos - 1));
            } else if (c == '(') {
                skipLiteralString();
                value = new PdfString(PdfString.literalToBytes(text(start + 1, pos - 1)), false);
            } else if (c == '<' && pos + 1 < data.length && data[pos + 1] == '<') {
                skipDictionary();
                // A dictionary value is skipped whole and its key dropped, so no entry is set for
                // it.
                key = null;
                continue;
            } else if (c == '<') {
                while (pos < data.length && data[pos] != '>') {
                    pos++;
                }
                pos = Math.min(data.length, pos + 1);
                value = new PdfString(PdfString.hexToBytes(text(start + 1, pos - 1)), true);
            } else if (isDelimiter(c)) {
                pos++;
            } else {
                skipRegular();
                String token = text(start, pos);
                if ("ID".equals(token)) {
                    readImageData(image);
                    return image;
                }
                value = scalar(token);
            }
            // An entry is stored only when both key and value are present; clearing key makes the
            // next name a new key.
            if (key != null && value != null) {
                image.setProperty(key, value);
                key = null;
            }
        }
    }

    private void readImageData(InlineImageData image) {
        // Only one whitespace byte after ID is skipped; whatever follows belongs to the image
        // data.
        if (pos < data.length && isSpace(data[pos] & 0xFF)) {
            pos++;
        }
        int start = pos;
        int end = data.length;
        for (int i = start; i + 1 < data.length; i++) {
            // EI counts only as a token of its own: at the data start or after whitespace, and
            // before whitespace, a delimiter or the end. The bytes "EI" in the middle of binary
            // data are passed over.
            if (data[i] == 'E' && data[i + 1] == 'I' && (i == start || isSpace(data[i - 1] & 0xFF))
                    && (i + 2 >= data.length || isSpace(data[i + 2] & 0xFF) || isDelimiter(data[i + 2] & 0xFF))) {
                end = i;
                pos = i + 2;
                break;
            }
        }
        // Without EI the data runs to the end and pos sits there, so parse stops.
        if (end == data.length) {
            pos = data.length;
        }
        int dataEnd = end;
        // One whitespace byte before EI is dropped, so "ID abc EI" gives the three bytes "abc".
        if (dataEnd > start && isSpace(data[dataEnd - 1] & 0xFF)) {
            dataEnd--;
        }
        byte[] body = new byte[dataEnd - start];
        System.arraycopy(data, start, body, 0, body.length);
        image.setData(body, null, null);
    }

    private static PdfArray parseArray(String text) {
        PdfArray array = new PdfArray();
        // The brackets are already stripped; items are split on whitespace, so "1 0" gives two
        // numbers, and tokens that are neither names nor scalars are left out.
        for (String token : text.trim().split("[\\s]+")) {
            if (token.isEmpty()) {
                continue;
            }
            PdfObject item = token.startsWith("/") ? PdfName.parseEscapedCharacterSequence(token) : scalar(token);
            if (item != null) {
                array.add(item);
            }
        }
        return array;
    }

    private static PdfObject scalar(String token) {
        if ("true".equals(token) || "false".equals(token)) {
            return new PdfBooleanValue("true".equals(token));
        }
        if (isNumber(token)) {
            // A decimal point makes a double, else a long: "-.5" gives a double and "12" a long.
            return token.indexOf('.') >= 0 ? new PdfNumber(Double.parseDouble(token)) : new PdfNumber(Long.parseLong(token));
        }
        return null;
    }

    private static boolean isNumber(String token) {
        // Accepts "3", "3.", "-.5" and "+1.25", but not "." or exponent forms such as "1e3".
        return token.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
    }

    private String text(int start, int end) {
        // ISO-8859-1 maps each byte to one char, so binary bytes come through; the max guard gives
        // an empty string for a span such as start+1 to pos-1 on a lone "(" at the end.
        return new String(data, start, Math.max(0, end - start), StandardCharsets.ISO_8859_1);
    }

    private void skipSpace() {
        while (pos < data.length) {
            int c = data[pos] & 0xFF;
            // A comment runs to the end of its line; the line break is then taken as whitespace.
            if (c == '%') {
                while (pos < data.length && data[pos] != '\n' && data[pos] != '\r') {
                    pos++;
                }
            } else if (isSpace(c)) {
                pos++;
            } else {
                return;
            }
        }
    }

    private void skipRegular() {
        while (pos < data.length && !isSpace(data[pos] & 0xFF) && !isDelimiter(data[pos] & 0xFF)) {
            pos++;
        }
    }

    private void skipLiteralString() {
        // Depth counts nested parentheses, and a backslash skips the next byte, so "\)" does not
        // close the string.
        int depth = 0;
        while (pos < data.length) {
            int c = data[pos++] & 0xFF;
            if (c == '\\') {
                pos++;
            } else if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return;
            }
        }
    }

    private void skipArray() {
        int depth = 0;
        while (pos < data.length) {
            int c = data[pos] & 0xFF;
            // Strings inside the array are skipped whole, so brackets in them do not change the
            // depth.
            if (c == '(') {
                skipLiteralString();
                continue;
            }
            pos++;
            if (c == '[') {
                depth++;
            } else if (c == ']' && --depth == 0) {
                return;
            }
        }
    }

    private void skipDictionary() {
        int depth = 0;
        while (pos < data.length) {
            int c = data[pos] & 0xFF;
            if (c == '(') {
                skipLiteralString();
                continue;
            }
            // Only doubled angle brackets change the depth; a single < or > of a hex string inside
            // is stepped over.
            if (c == '<' && pos + 1 < data.length && data[pos + 1] == '<') {
                depth++;
                pos += 2;
            } else if (c == '>' && pos + 1 < data.length && data[pos + 1] == '>') {
                pos += 2;
                if (--depth == 0) {
                    return;
                }
            } else {
                pos++;
            }
        }
    }

    private static boolean isSpace(int c) {
        // NUL counts as whitespace along with space, line feed, carriage return, tab and form
        // feed.
        return c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0;
    }

    private static boolean isDelimiter(int c) {
        // Any of these ten delimiters ends a regular token in skipRegular.
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '{' || c == '}'
                || c == '/' || c == '%';
    }
}
