/*
 * Tokenises content stream bytes into operations, each an operator word with the operand texts
 * written before it. spr___14363 drives one cursor, pos, through skipSpace, token and regular, and
 * skipObject measures nested objects so that token can return their exact source text. At BI,
 * inlineImage reads the image dictionary as real objects through object(), takes the raw bytes up
 * to EI, and the main loop resumes after EI.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits a content stream into its operations. Operands are kept as written: numbers, names with their
 * slash, strings with their parentheses or angle brackets, arrays with their brackets and dictionaries with
 * their double angle brackets. An inline image (BI ... ID data EI) becomes one BI operation holding a
 * stream of the image's entries and data.
 */
public class sprcqo {
    private final byte[] data;
    /**
     * The shared cursor of every scanning method; each method leaves it just past what it
     * consumed.
     */
    private int pos;

    public sprcqo(byte[] data) {
        // Null input becomes an empty stream, which yields no operations.
        this.data = data == null ? new byte[0] : data;
    }

    /** The operations of the stream. */
    public sprene spr___14363() {
        sprene operations = new sprene();
        List<String> operands = new ArrayList<>();
        pos = 0;
        while (true) {
            skipSpace();
            if (pos >= data.length) {
                break;
            }
            int c = data[pos] & 0xFF;
            if (c == '(' || c == '<' || c == '[' || c == '/') {
                operands.add(token());
            } else if (c == ')' || c == '>' || c == ']' || c == '{' || c == '}') {
                pos++;
            } else {
                String word = regular();
                // Numbers, true, false and null pile up as operands; any other word is an operator
                // that takes and clears them, so "1 0 0 1 50 50 cm" gives one cm operation with
                // six operands.
                if (isOperand(word)) {
                    operands.add(word);
                } else if (word.equals("BI")) {
                    // inlineImage consumes everything through EI, so image bytes are never read as
                    // operators.
                    operations.add(new sprbap(word, operands.toArray(new String[0]), inlineImage()));
                    operands.clear();
                } else {
                    operations.add(new sprbap(word, operands.toArray(new String[0]), null));
                    operands.clear();
                }
            }
        }
        return operations;
    }

    private static boolean isOperand(String word) {
        if (word.equals("true") || word.equals("false") || word.equals("null")) {
            return true;
        }
        // Accepts 12, -3, 4. and .5; an exponent form such as 1e5 is not a number here and becomes
        // an operator.
        return word.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
    }

    private static boolean isSpace(int c) {
        return c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0;
    }

    private static boolean isDelimiter(int c) {
        // Percent is a delimiter so that a comment ends a word written right against it.
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '{' || c == '}'
                || c == '/' || c == '%';
    }

    private void skipSpace() {
        while (pos < data.length) {
            int c = data[pos] & 0xFF;
            if (isSpace(c)) {
                pos++;
            } else if (c == '%') {
                // A comment runs to the line end; the end-of-line byte is then taken as white
                // space on the next pass.
                while (pos < data.length && data[pos] != '\n' && data[pos] != '\r') {
                    pos++;
                }
            } else {
                break;
            }
        }
    }

    private String text(int from, int to) {
        return new String(data, from, to - from, StandardCharsets.ISO_8859_1);
    }

    /** A run of regular characters. */
    private String regular() {
        int start = pos;
        while (pos < data.length && !isSpace(data[pos] & 0xFF) && !isDelimiter(data[pos] & 0xFF)) {
            pos++;
        }
        // When the first byte is a delimiter, one byte is taken anyway, so every caller's loop
        // advances.
        if (pos == start) {
            pos++;
        }
        return text(start, pos);
    }

    /** The next operand as written: a string, dictionary, array, name or regular word. */
    private String token() {
        int start = pos;
        skipObject();
        return text(start, pos);
    }

    /** Moves past one object. */
    private void skipObject() {
        int c = data[pos] & 0xFF;
        if (c == '(') {
            int depth = 0;
            while (pos < data.length) {
                // A backslash skips the next byte, so escaped parentheses leave the depth alone;
                // for "(a(b)c)" the depth goes 1, 2, 1, 0.
                int b = data[pos++] & 0xFF;
                if (b == '\\') {
                    pos++;
                } else if (b == '(') {
                    depth++;
                } else if (b == ')' && --depth == 0) {
                    break;
                }
            }
            pos = Math.min(pos, data.length);
        } else if (c == '<' && pos + 1 < data.length && data[pos + 1] == '<') {
            // Entries are walked by recursion until >>, so nested brackets cannot end the scan
            // early; an unclosed dictionary runs to the end of the data.
            pos += 2;
            while (true) {
                skipSpace();
                if (pos >= data.length) {
                    return;
                }
                if (data[pos] == '>' && pos + 1 < data.length && data[pos + 1] == '>') {
                    pos += 2;
                    return;
                }
                skipObject();
            }
        } else if (c == '<') {
            while (pos < data.length && data[pos] != '>') {
                pos++;
            }
            pos = Math.min(pos + 1, data.length);
        } else if (c == '[') {
            pos++;
            while (true) {
                skipSpace();
                if (pos >= data.length) {
                    return;
                }
                if (data[pos] == ']') {
                    pos++;
                    return;
                }
                skipObject();
            }
        } else if (c == '/') {
            // A name is its slash plus the regular bytes after it: "/F1 12 Tf" gives "/F1".
            pos++;
            while (pos < data.length && !isSpace(data[pos] & 0xFF) && !isDelimiter(data[pos] & 0xFF)) {
                pos++;
            }
        } else {
            regular();
        }
    }

    /** Reads the entries, data and end of an inline image; the position is after BI. */
    private sprdbf inlineImage() {
        PdfStream stream = new PdfStream();
        while (true) {
            skipSpace();
            if (pos >= data.length) {
                return stream;
            }
            if (data[pos] == '/') {
                // Values that object() cannot read are dropped, and any word other than ID before
                // the data is skipped.
                String key = token().substring(1);
                skipSpace();
                if (pos >= data.length) {
                    return stream;
                }
                PdfObject value = object();
                if (value != null) {
                    stream.set(key, value);
                }
                continue;
            }
            String word = regular();
            if (word.equals("ID")) {
                break;
            }
        }
        // Only one white-space byte after ID separates it from the data.
        if (pos < data.length && isSpace(data[pos] & 0xFF)) {
            pos++;
        }
        int start = pos;
        int end = data.length;
        for (int i = start; i + 1 < data.length; i++) {
            // EI ends the data only when white space comes before it and white space, a delimiter
            // or the end comes after it, so the letters EI inside binary data do not cut it short.
            if (data[i] == 'E' && data[i + 1] == 'I' && (i == start || isSpace(data[i - 1] & 0xFF))
                    && (i + 2 >= data.length || isSpace(data[i + 2] & 0xFF) || isDelimiter(data[i + 2] & 0xFF))) {
                // The white-space byte before EI is left out; with no EI at all, the data runs to
                // the end.
                end = i > start ? i - 1 : i;
                pos = i + 2;
                break;
            }
        }
        if (end == data.length) {
            pos = data.length;
        }
        stream.setData(Arrays.copyOfRange(data, start, Math.max(start, end)), filters(stream), null);
        return stream;
    }

    private static String[] filters(PdfStream stream) {
        // Inline images may use F for Filter; the full key wins when both are present.
        Object filter = stream.getItems().containsKey(new PdfName("Filter")) ? stream.get("Filter") : stream.get("F");
        if (filter instanceof PdfName) {
            return new String[] { ((PdfName) filter).getValue() };
        }
        if (filter instanceof PdfArray) {
            PdfArray array = (PdfArray) filter;
            String[] names = new String[array.size()];
            for (int i = 0; i < names.length; i++) {
                // A non-name item becomes an empty string, so the positions of the other filters
                // are kept.
                names[i] = array.get(i) instanceof PdfName ? ((PdfName) array.get(i)).getValue() : "";
            }
            return names;
        }
        return new String[0];
    }

    /** Reads one object of an inline image dictionary. */
    private PdfObject object() {
        int c = data[pos] & 0xFF;
        if (c == '/') {
            return new PdfName(token().substring(1));
        }
        if (c == '(') {
            String raw = token();
            // The Math.max keeps a lone unterminated parenthesis from giving an invalid substring
            // range.
            return new PdfString(PdfString.literalToBytes(PdfString.unescape(raw.substring(1, Math.max(1, raw.length() - 1)))), false);
        }
        if (c == '<' && pos + 1 < data.length && data[pos + 1] == '<') {
            pos += 2;
            PdfDictionary dictionary = new PdfDictionary();
            while (true) {
                skipSpace();
                if (pos >= data.length) {
                    return dictionary;
                }
                if (data[pos] == '>') {
                    pos = Math.min(pos + 2, data.length);
                    return dictionary;
                }
                // Keys that are not names are skipped together with their object.
                if (data[pos] != '/') {
                    skipObject();
                    continue;
                }
                String key = token().substring(1);
                skipSpace();
                if (pos < data.length) {
                    PdfObject value = object();
                    if (value != null) {
                        dictionary.set(key, value);
                    }
                }
            }
        }
        if (c == '<') {
            String raw = token();
            return new PdfString(PdfString.hexToBytes(raw.substring(1, Math.max(1, raw.length() - 1))), true);
        }
        if (c == '[') {
            pos++;
            PdfArray array = new PdfArray();
            while (true) {
                skipSpace();
                if (pos >= data.length) {
                    return array;
                }
                if (data[pos] == ']') {
                    pos++;
                    return array;
                }
                PdfObject item = object();
                if (item != null) {
                    array.add(item);
                }
            }
        }
        String word = regular();
        if (word.equals("true") || word.equals("false")) {
            return new PdfBooleanValue(word.equals("true"));
        }
        // "/W 8" gives 8 as a long and "-.5" gives a double; any other word gives null, which
        // callers drop.
        if (word.matches("[+-]?\\d+")) {
            return new PdfNumber(Long.parseLong(word));
        }
        if (word.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)")) {
            return new PdfNumber(Double.parseDouble(word));
        }
        return null;
    }
}
