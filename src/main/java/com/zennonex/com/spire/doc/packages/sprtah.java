package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Reads little-endian values and text from a stream of a Word binary document. */
public class sprtah {

    private final Stream stream;
    private final Charset charset;

    /** A reader whose characters are UTF-16 code units. */
    public sprtah(Stream stream) {
        this(stream, StandardCharsets.UTF_16LE);
    }

    /** A reader whose characters are in the given encoding (UTF-16LE or a single-byte code page). */
    public sprtah(Stream stream, Charset charset) {
        this.stream = stream;
        this.charset = charset;
    }

    /** The stream read. */
    public Stream spr___4423() {
        return stream;
    }

    /** Reads count bytes; fewer when the stream ends first. */
    public byte[] spr___2552(int count) {
        // A negative count gives an empty array rather than an exception.
        byte[] buffer = new byte[Math.max(count, 0)];
        int read = 0;
        while (read < buffer.length) {
            int n = stream.read(buffer, read, buffer.length - read);
            // A read of zero or fewer bytes is taken as the end of the stream.
            if (n <= 0) {
                break;
            }
            read += n;
        }
        // Trimmed to the bytes actually read, so callers detect a short read by the length.
        if (read < buffer.length) {
            byte[] shorter = new byte[read];
            System.arraycopy(buffer, 0, shorter, 0, read);
            return shorter;
        }
        return buffer;
    }

    private long readLittleEndian(int size) {
        byte[] b = spr___2552(size);
        // Fixed-size numbers need every byte; a short read fails instead of giving a partial
        // value.
        if (b.length < size) {
            throw new IllegalStateException("Unexpected end of stream");
        }
        long value = 0;
        // The last byte is the most significant and is shifted in first: bytes 0x34 0x12 give
        // 0x1234.
        for (int i = size - 1; i >= 0; i--) {
            value = (value << 8) | (b[i] & 0xff);
        }
        return value;
    }

    /** Reads a signed 16-bit value. */
    public short spr___2621() {
        return (short) readLittleEndian(2);
    }

    /** Reads an unsigned 16-bit value. */
    public int spr___2702() {
        // The cast keeps all 16 bits, so bytes FF FF give 65535, not -1.
        return (int) readLittleEndian(2);
    }

    /** Reads a signed 32-bit value. */
    public int spr___2666() {
        return (int) readLittleEndian(4);
    }

    /** Reads an unsigned 32-bit value; the bits are handed back in an int. */
    public int spr___2800() {
        // Values of 2^31 and above come back negative; mask with 0xFFFFFFFFL to get the unsigned
        // value.
        return (int) readLittleEndian(4);
    }

    /** Reads count characters in the reader's encoding. */
    public char[] spr___19055(int count) {
        if (charset.equals(StandardCharsets.UTF_16LE)) {
            byte[] b = spr___2552(count * 2);
            char[] chars = new char[b.length / 2];
            for (int i = 0; i < chars.length; i++) {
                // Low byte first; an odd trailing byte left by a short read is dropped.
                chars[i] = (char) ((b[i * 2] & 0xff) | (b[i * 2 + 1] & 0xff) << 8);
            }
            return chars;
        }
        // count bytes are decoded, which gives count characters only in a single-byte encoding.
        return new String(spr___2552(count), charset).toCharArray();
    }
}
