package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Reads a byte stream: little-endian numbers and raw bytes, or its text (UTF-8, or the encoding
 * its byte-order mark names).
 */
public class StreamReader extends TextReader {
    /**
     * The most characters readChunk returns in one call.
     */
    private static final int CHUNK = 4096;
    private final SeekableStream stream;
    /**
     * Set once the text reader exists; later text calls reuse that reader.
     */
    private boolean textStarted;
    /**
     * Null leaves the text encoding to the byte-order mark, or UTF-8.
     */
    private CodePage encoding;

    public StreamReader(SeekableStream stream) {
        this.stream = stream;
    }

    /** Reads a stream whose text is in the code page (its byte-order mark, if any, wins). */
    public StreamReader(SeekableStream stream, CodePage encoding) {
        this.stream = stream;
        this.encoding = encoding;
    }

    /** Reads a stream, a data stream, an InputStream or a byte array. */
    public StreamReader(Object source) {
        // Seekable streams are used directly; a data stream or byte array is wrapped in memory.
        if (source instanceof SeekableStream) {
            this.stream = (SeekableStream) source;
        } else if (source instanceof DataStream) {
            DataStream input = (DataStream) source;
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copying stops at the first read of zero or fewer bytes.
            while ((n = input.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, n);
            }
            this.stream = new ByteArrayStream(out.toByteArray());
        } else if (source instanceof byte[]) {
            this.stream = new ByteArrayStream((byte[]) source);
        } else if (source instanceof InputStream) {
            try {
                this.stream = ByteArrayStream.fromStream((InputStream) source);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            // A null source also ends here, since instanceof is false for null.
            throw new IllegalArgumentException("source");
        }
    }

    public SeekableStream getStream() {
        return stream;
    }

    private void startText() {
        if (!textStarted) {
            textStarted = true;
            // A charset is looked up only when an encoding was given.
            setReader(TextReader.readerOf(stream, encoding == null ? null : CodePage.getJavaCharset(encoding)));
        }
    }

    @Override
    public int read(char[] buffer, int index, int count) {
        startText();
        return super.read(buffer, index, count);
    }

    @Override
    public String readLine() {
        startText();
        return super.readLine();
    }

    @Override
    public String readAll() {
        startText();
        return super.readAll();
    }

    @Override
    public String readToEnd() {
        return readAll();
    }

    @Override
    public boolean isAtEnd() {
        startText();
        return super.isAtEnd();
    }

    public boolean isEnd() {
        return isAtEnd();
    }

    /** Reads the next piece of text, of at most a few thousand characters. */
    public String readChunk() {
        startText();
        try {
            char[] buffer = new char[CHUNK];
            int n = getReader().read(buffer);
            // At the end this returns an empty string, never null.
            return n <= 0 ? "" : new String(buffer, 0, n);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private int next() {
        int b = stream.readByte();
        if (b < 0) {
            // Binary reads throw at the end instead of returning partial numbers.
            throw new IllegalStateException("Unable to read beyond the end of the stream.");
        }
        return b;
    }

    public int readUnsignedByte() {
        return next();
    }

    public short readShort() {
        int lo = next();
        // Low byte first: lo is read before the second next(), so bytes 0x34 0x12 give 0x1234.
        return (short) (lo | (next() << 8));
    }

    public int readInt() {
        int b0 = next();
        int b1 = next();
        int b2 = next();
        // Bytes 01 00 00 80 give 0x80000001, a negative int; readUInt32 masks it to 2147483649.
        return b0 | (b1 << 8) | (b2 << 16) | (next() << 24);
    }

    public long readUInt32() {
        return readInt() & 0xFFFFFFFFL;
    }

    public int readUnsignedShort() {
        // Masking drops the sign, so 0xFFFF reads as 65535, not -1.
        return readShort() & 0xFFFF;
    }

    /** Reads count bytes, fewer at the end of the stream. */
    public byte[] readBytes(int count) {
        byte[] buffer = new byte[count];
        int read = readInto(buffer, 0, count);
        // A short read returns a trimmed copy, so the array length tells how many bytes were left.
        if (read < count) {
            byte[] shorter = new byte[read];
            System.arraycopy(buffer, 0, shorter, 0, read);
            return shorter;
        }
        return buffer;
    }

    /** Reads count bytes into the buffer, fewer at the end of the stream; returns the number read. */
    public int readInto(byte[] buffer, int offset, int count) {
        int total = 0;
        int n;
        // One read may return fewer bytes than asked, so this loops until count is reached or a
        // read returns zero or less.
        while (total < count && (n = stream.read(buffer, offset + total, count - total)) > 0) {
            total += n;
        }
        return total;
    }

    @Override
    public void close() {
        // The text reader is closed before the stream it reads from.
        super.close();
        stream.close();
    }

    @Override
    public void dispose() {
        close();
    }
}
