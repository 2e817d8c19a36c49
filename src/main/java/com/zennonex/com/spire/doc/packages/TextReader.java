/*
 * Turns a file, a string, a seekable stream or a reader into one BufferedReader that callers read
 * by blocks, by lines or to the end. File and seekable-stream input is read fully into bytes and
 * passed through decode, where a byte-order mark wins over the given charset and UTF-8 is the
 * fallback. A subclass supplies its source through setText or setReader before reading. I/O
 * failures surface as UncheckedIOException, and close drops the reader.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Reads text by blocks of characters, by lines or as a whole. */
public class TextReader extends CharReader {
    /**
     * The source of all reads; null until a constructor or subclass sets it, and null again after
     * close.
     */
    private BufferedReader reader;

    /**
     * Leaves the reader unset, so the subclass must call setText or setReader before any read.
     */
    protected TextReader() {
    }

    /** Opens a UTF-8 text file (a byte-order mark is skipped). */
    public TextReader(String path) {
        // The cast selects the private charset constructor; null means UTF-8 unless the file
        // starts with a byte-order mark.
        this(path, (Charset) null);
    }

    /** Opens a text file in the given encoding. */
    public TextReader(String path, CodePage encoding) {
        // A null encoding falls back to the same UTF-8 default as the path-only constructor.
        this(path, encoding == null ? null : CodePage.getJavaCharset(encoding));
    }

    private TextReader(String path, Charset charset) {
        try {
            // The whole file is loaded and decoded at once; the reader then serves the decoded
            // string.
            byte[] data = Files.readAllBytes(Paths.get(path));
            setText(decode(data, 0, data.length, charset));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Decodes bytes, honouring a UTF-8 or UTF-16 byte-order mark. */
    static String decode(byte[] data, int offset, int length, Charset charset) {
        // Marks are tested in turn: EF BB BF is UTF-8, FF FE is little-endian UTF-16, FE FF is
        // big-endian UTF-16. The mark bytes are skipped, so FF FE 41 00 decodes the two bytes
        // after the mark to "A".
        if (length >= 3 && (data[offset] & 0xFF) == 0xEF && (data[offset + 1] & 0xFF) == 0xBB && (data[offset + 2] & 0xFF) == 0xBF) {
            return new String(data, offset + 3, length - 3, StandardCharsets.UTF_8);
        }
        if (length >= 2 && (data[offset] & 0xFF) == 0xFF && (data[offset + 1] & 0xFF) == 0xFE) {
            return new String(data, offset + 2, length - 2, StandardCharsets.UTF_16LE);
        }
        if (length >= 2 && (data[offset] & 0xFF) == 0xFE && (data[offset + 1] & 0xFF) == 0xFF) {
            return new String(data, offset + 2, length - 2, StandardCharsets.UTF_16BE);
        }
        // Without a mark the given charset is used, or UTF-8 when it is null.
        return new String(data, offset, length, charset == null ? StandardCharsets.UTF_8 : charset);
    }

    protected void setText(String text) {
        reader = new BufferedReader(new StringReader(text));
    }

    protected void setReader(Reader source) {
        // An existing BufferedReader is reused so no second buffer is stacked on it.
        reader = source instanceof BufferedReader ? (BufferedReader) source : new BufferedReader(source);
    }

    protected BufferedReader getReader() {
        return reader;
    }

    /** Reads up to count characters into the buffer; returns how many were read, 0 at the end. */
    @Override
    public int read(char[] buffer, int index, int count) {
        try {
            int total = 0;
            // One underlying read may return fewer characters than asked, so this loops until
            // count is reached or a read returns -1 or 0. With count 10 and 4 characters left, the
            // call returns 4 and the next one 0.
            while (total < count) {
                int n = getReader().read(buffer, index + total, count - total);
                if (n <= 0) {
                    break;
                }
                total += n;
            }
            return total;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the next line without its line break, or returns null at the end. */
    public String readLine() {
        try {
            return reader.readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the rest of the text. */
    public String readAll() {
        try {
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[8192];
            int n;
            while ((n = reader.read(buffer)) > 0) {
                sb.append(buffer, 0, n);
            }
            return sb.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String readToEnd() {
        return readAll();
    }

    public boolean isAtEnd() {
        try {
            // mark(1) lets reset undo the one-character peek, so a false result leaves the
            // position unchanged.
            reader.mark(1);
            int c = reader.read();
            if (c < 0) {
                return true;
            }
            reader.reset();
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        try {
            if (reader != null) {
                reader.close();
                // Clearing the field makes a second close do nothing.
                reader = null;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void dispose() {
        close();
    }

    static Reader readerOf(SeekableStream stream, Charset charset) {
        // Only the bytes from the current position to the end are read; a negative remainder gives
        // an empty array.
        long length = stream.getLength() - stream.getPosition();
        byte[] data = new byte[(int) Math.max(0, length)];
        int read = 0;
        int n;
        // The loop stops early if the stream returns 0 or less, and only the bytes actually read
        // are decoded.
        while (read < data.length && (n = stream.read(data, read, data.length - read)) > 0) {
            read += n;
        }
        return new StringReader(decode(data, 0, read, charset));
    }

    static Reader readerOf(java.io.InputStream input, Charset charset) {
        // Here no byte-order mark is checked; the stream is decoded as it is read, with UTF-8 when
        // charset is null.
        return new InputStreamReader(input, charset == null ? StandardCharsets.UTF_8 : charset);
    }
}
