package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * An input of the markup reader: the document itself or an entity it refers to. It reads the
 * characters one at a time, keeping the current one, the line and column, and whether the
 * current character is white space. An entity declared with literal text holds that text.
 */
public class CharScanner {
    /** The character returned at the end of the input. */
    public static final char EOF = '\uffff';

    private final String name;
    private final String publicId;
    private final String source;
    private final String charset;
    private final String literal;
    private CharReader reader;
    private boolean ownsReader;
    private SourceUri uri;
    private CharScanner parent;
    private boolean fileBased;
    private StyleCursor cursor;
    /**
     * A 4096-char block; readChar refills it only once every char in it has been used.
     */
    private final char[] block = new char[4096];
    private int blockLength;
    private int blockPos;
    private char lastChar;
    private boolean whitespace;
    /**
     * Lines count from 1 and columns from 0, so the first character read is at column 1.
     */
    private int line = 1;
    private int column;

    /** An input read from the URI (resolved against the base given to initialize). */
    public CharScanner(String name, String publicId, String source, String charset) {
        this.name = name;
        this.publicId = publicId;
        this.source = source;
        this.charset = charset;
        this.literal = null;
    }

    /** An input read from the reader. */
    public CharScanner(String name, SourceUri baseUri, CharReader reader, String charset) {
        this.name = name;
        this.publicId = null;
        this.source = null;
        this.charset = charset;
        this.literal = null;
        this.reader = reader;
        this.uri = baseUri;
    }

    /** An entity with literal text. */
    public CharScanner(String name, String literal) {
        this.name = name;
        this.publicId = null;
        this.source = null;
        this.charset = null;
        this.literal = literal;
    }

    /** Opens the input, below the parent input, resolving a relative URI against the base. */
    public void initialize(CharScanner parent, SourceUri baseUri) {
        this.parent = parent;
        if (literal != null) {
            reader = new TextSource(literal);
            // Readers made here are owned by the scanner, so close() releases them.
            ownsReader = true;
            // The literal is already Java chars, so the cursor is given UTF-16.
            cursor = new StyleCursor(StandardCharsets.UTF_16);
        } else if (reader == null && source != null) {
            URI resolved;
            try {
                // A relative source is resolved against the base's absolute URI; with no base,
                // SourceUri alone makes it absolute.
                resolved = baseUri != null ? new URI(baseUri.getAbsoluteUri()).resolve(source)
                        : new URI(new SourceUri(source).getAbsoluteUri());
            } catch (Exception e) {
                // Any failure above falls back to URI.create, which throws
                // IllegalArgumentException on a malformed string.
                resolved = URI.create(new SourceUri(source).getAbsoluteUri());
            }
            uri = new SourceUri(resolved.toString());
            try {
                InputStream in = resolved.toURL().openStream();
                // The whole input is read at once so that its encoding can be sniffed before
                // decoding.
                byte[] data = in.readAllBytes();
                in.close();
                Charset cs = sniffCharset(data);
                // The BOM is skipped only when it matches the sniffed charset, so it never shows
                // up as a U+FEFF character.
                int skip = bomLength(data, cs);
                cursor = new StyleCursor(cs);
                reader = new TextSource(new String(data, skip, data.length - skip, cs));
                ownsReader = true;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            // Keeps the base given to the constructor when there is one; otherwise the base passed
            // here is used.
            if (uri == null) {
                uri = baseUri;
            }
            // A missing or unsupported charset name falls back to UTF-8.
            cursor = new StyleCursor(charset != null && Charset.isSupported(charset) ? Charset.forName(charset)
                    : StandardCharsets.UTF_8);
        }
        // Reset so that line and column count from the start of this input.
        lastChar = 0;
        line = 1;
        column = 0;
    }

    private Charset sniffCharset(byte[] data) {
        // A byte-order mark takes precedence over the declared charset: EF BB BF is UTF-8, FE FF
        // is UTF-16BE, FF FE is UTF-16LE.
        if (data.length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF) {
            return StandardCharsets.UTF_8;
        }
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF) {
            return StandardCharsets.UTF_16BE;
        }
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE) {
            return StandardCharsets.UTF_16LE;
        }
        // Without a BOM, the declared name is used if the JVM supports it; otherwise UTF-8.
        if (charset != null && Charset.isSupported(charset)) {
            return Charset.forName(charset);
        }
        return StandardCharsets.UTF_8;
    }

    private static int bomLength(byte[] data, Charset cs) {
        // Identity compare holds: when a BOM is present, sniffCharset has returned the
        // StandardCharsets constant.
        if (cs == StandardCharsets.UTF_8 && data.length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB
                && (data[2] & 0xFF) == 0xBF) {
            return 3;
        }
        if (cs == StandardCharsets.UTF_16BE && data.length >= 2 && (data[0] & 0xFF) == 0xFE
                && (data[1] & 0xFF) == 0xFF) {
            return 2;
        }
        if (cs == StandardCharsets.UTF_16LE && data.length >= 2 && (data[0] & 0xFF) == 0xFF
                && (data[1] & 0xFF) == 0xFE) {
            return 2;
        }
        return 0;
    }

    /** Moves to the next character and returns it; EOF at the end. */
    public char readChar() {
        if (blockPos >= blockLength) {
            // A null reader, never opened or already closed, reads as the end of the input.
            blockLength = reader == null ? 0 : reader.read(block, 0, block.length);
            blockPos = 0;
            // A result of 0 or less means the end; the next call tries to read again.
            if (blockLength <= 0) {
                blockLength = 0;
                lastChar = EOF;
                whitespace = false;
                return lastChar;
            }
        }
        char ch = block[blockPos++];
        // A NUL char is read as a space, so it also counts as white space below.
        if (ch == 0) {
            ch = ' ';
        }
        // Only a line feed starts a new line; a lone '\r' just advances the column.
        if (ch == '\n') {
            line++;
            column = 0;
        } else {
            column++;
        }
        // Only these four chars count as white space here, not the wider set in CharClassifier.
        whitespace = ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n';
        lastChar = ch;
        return ch;
    }

    /** The current character. */
    public char peekChar() {
        return lastChar;
    }

    /** Whether the current character is white space. */
    public boolean isAtLineStart() {
        return whitespace;
    }

    /** Skips white space and returns the first other character. */
    public char peekNonSpace() {
        // Starts from the current character; when it is not white space, nothing is read.
        char ch = lastChar;
        while (ch != EOF && (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n')) {
            ch = readChar();
        }
        return ch;
    }

    /** Reads from the current character up to white space or one of the terminators. */
    public String readToken(StringBuilder sb, String terminators, boolean nameOnly) {
        sb.setLength(0);
        char ch = lastChar;
        // Stops on white space, EOF or a terminator, and leaves that character current.
        while (ch != EOF && ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n' && terminators.indexOf(ch) < 0) {
            // In name mode any other char, such as '=', also ends the token and stays current.
            if (nameOnly && !(Character.isLetterOrDigit(ch) || ch == '_' || ch == '.' || ch == '-' || ch == ':')) {
                break;
            }
            sb.append(ch);
            ch = readChar();
        }
        return sb.toString();
    }

    /** Reads the text up to the closing quote (the current character opens it) and moves past it. */
    public String readQuotedValue(StringBuilder sb, char quote) {
        sb.setLength(0);
        // The opening quote is not kept; at EOF before the closing quote, the text read so far is
        // returned.
        char ch = readChar();
        while (ch != EOF && ch != quote) {
            sb.append(ch);
            ch = readChar();
        }
        // Moves past the closing quote, so the next character becomes current.
        readChar();
        return sb.toString();
    }

    /**
     * Reads the text after the current character up to the terminator and moves past it; the text
     * is kept in sb (when given) and returned. The kind names what is read, for the error at EOF.
     */
    public String readUntil(StringBuilder sb, String kind, String terminator) {
        StringBuilder text = sb != null ? sb : new StringBuilder();
        text.setLength(0);
        char ch = readChar();
        // A null or empty terminator returns "" after one character has been consumed.
        if (terminator == null || terminator.isEmpty()) {
            return "";
        }
        int matched = 0;
        while (ch != EOF) {
            text.append(ch);
            if (ch == terminator.charAt(matched)) {
                matched++;
                if (matched == terminator.length()) {
                    // The terminator is stripped from the result: "a--b-->" read up to "-->" gives
                    // "a--b".
                    text.setLength(text.length() - terminator.length());
                    readChar();
                    return text.toString();
                }
            } else {
                matched = 0;
                // The character may start the terminator again.
                int len = text.length();
                // Finds the longest suffix of the text that is a prefix of the terminator: with
                // "]]>", the input "]]]>" keeps two matched at the third ']', and the '>' then
                // ends it.
                for (int k = Math.min(terminator.length() - 1, len); k > 0; k--) {
                    if (text.substring(len - k).equals(terminator.substring(0, k))) {
                        matched = k;
                        break;
                    }
                }
            }
            ch = readChar();
        }
        // At EOF before the terminator, the text is returned without an error, including any
        // partial match of the terminator.
        return text.toString();
    }

    /** Reads a character reference after "&#" (decimal, or hex after x) and its ';'; returns the character. */
    public String readNumericEntity() {
        char ch = readChar();
        int radix = 10;
        StringBuilder digits = new StringBuilder();
        if (ch == 'x' || ch == 'X') {
            radix = 16;
            ch = readChar();
        }
        while (ch != EOF && Character.digit(ch, radix) >= 0) {
            digits.append(ch);
            ch = readChar();
        }
        if (digits.length() == 0) {
            // With no digits, the consumed prefix comes back as literal text, and the char that
            // stopped it stays current.
            return radix == 16 ? "&#x" : "&#";
        }
        // The ';' is optional; without it, the following char stays current.
        if (ch == ';') {
            readChar();
        }
        int code;
        try {
            code = Integer.parseInt(digits.toString(), radix);
        } catch (NumberFormatException e) {
            // Digits too many for an int become U+FFFD.
            code = 0xFFFD;
        }
        // Values above 0x10FFFF also become U+FFFD; 0 and surrogate values pass through.
        if (!Character.isValidCodePoint(code)) {
            code = 0xFFFD;
        }
        return new String(Character.toChars(code));
    }

    /** Fails on an unexpected end of the input while reading the named thing. */
    public void reportEnd(String message, String arg) {
        throw new IllegalStateException(StringHelper.format(message, arg) + getContext());
    }

    /** Where the current character stands, in this input and the inputs it was opened from. */
    public String getContext() {
        StringBuilder sb = new StringBuilder();
        // Walks up through the parents, innermost input first.
        for (CharScanner s = this; s != null; s = s.parent) {
            sb.append("\n\tat ").append(s.uri != null ? s.uri.getAbsoluteUri() : s.name)
                    .append(" line ").append(s.line).append(", char ").append(s.column);
        }
        return sb.toString();
    }

    /** Closes the input; a reader handed in by the caller is left to the caller. */
    public void close() {
        // Readers made from a literal or from fetched text are closed; a caller's reader is only
        // dropped.
        if (reader != null && ownsReader) {
            reader.close();
        }
        reader = null;
    }

    public String getName() {
        return name;
    }

    public int getLine() {
        return line;
    }

    public int getColumn() {
        return column;
    }

    /** The input this one was opened from, or null for the document. */
    public CharScanner getParent() {
        return parent;
    }

    /** Where the input was read from, once opened. */
    public SourceUri getUri() {
        return uri;
    }

    /** The location as text, or null. */
    public String getSourceUri() {
        return uri != null ? uri.getUriString() : null;
    }

    /** The public identifier of an entity, or null. */
    public String getBaseUri() {
        return publicId;
    }

    /** The system identifier (URI) of an entity, or null. */
    public String getSource() {
        return source;
    }

    /** The literal text of an entity, or null. */
    public String getText() {
        return literal;
    }

    /** Whether the entity's text is held here, so it is put in place without opening another input. */
    public boolean isExternal() {
        return literal != null;
    }

    /** Whether the input is an HTML file, read with the HTML rules. */
    public boolean isFileBased() {
        return fileBased;
    }

    public void setFileBased(boolean value) {
        fileBased = value;
    }

    /** The character encoding the input is read in. */
    public StyleCursor getCursor() {
        return cursor;
    }

    /** Characters of a string, read in blocks. */
    private static final class TextSource extends CharReader {
        private final String text;
        private int pos;

        TextSource(String text) {
            this.text = text;
        }

        @Override
        public int read(char[] buffer, int index, int count) {
            // Returns 0 at the end of the text, which readChar takes as EOF.
            int n = Math.min(count, text.length() - pos);
            text.getChars(pos, pos + n, buffer, index);
            pos += n;
            return n;
        }

        @Override
        public void close() {
            // Putting pos at the end makes every later read return 0.
            pos = text.length();
        }
    }
}
