package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/** Writes bytes, numbers and text to a byte stream. */
public class StreamWriter implements StreamContent {
    private final SeekableStream stream;

    public StreamWriter(SeekableStream stream) {
        this.stream = stream;
    }

    public SeekableStream getStream() {
        return stream;
    }

    public void write(byte[] buffer, int offset, int count) {
        stream.write(buffer, offset, count);
    }

    /** Writes text as UTF-8. */
    public void write(String text) {
        // UTF-8 here, unlike writeText; the two differ for any character above U+007F.
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        stream.write(data, 0, data.length);
    }

    public void writeByte(byte value) {
        stream.writeByte(value);
    }

    @Override
    public void writeBytes(byte[] data) {
        stream.write(data, 0, data.length);
    }

    /** Writes text one byte per character (ISO 8859-1), as PDF content streams hold it. */
    public void writeText(String text) {
        // Characters above U+00FF cannot be encoded and are written as '?'.
        byte[] data = text.getBytes(StandardCharsets.ISO_8859_1);
        stream.write(data, 0, data.length);
    }

    public void writeString(String text) {
        writeText(text);
    }

    /** Writes an unsigned 32-bit number, most significant byte first. */
    public void writeUInt32(long value) {
        // Big-endian: 258 writes 00 00 01 02; bits above the low 32 are dropped.
        stream.write(new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value }, 0, 4);
    }

    public void flush() {
        stream.flush();
    }

    public void close() {
        // Only flushes; the underlying stream is left open.
        stream.flush();
    }
}
