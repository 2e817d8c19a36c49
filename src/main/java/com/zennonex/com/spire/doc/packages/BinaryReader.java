package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/**
 * Reads primitive values from a stream. Values are little-endian, except when the reader is built
 * over a {@link FontStream}: font files (sfnt) store their values big-endian.
 */
public class BinaryReader {

    private StreamAdapter input;
    private boolean bigEndian;

    /** A little-endian reader over a stream. */
    public BinaryReader(SeekableStream stream) {
        this(stream, false);
    }

    /** A big-endian reader over font data. */
    public BinaryReader(FontStream stream) {
        this(stream, true);
    }

    /** A reader over any stream of this package, a java.io.InputStream or a byte array. */
    public BinaryReader(Object stream, boolean bigEndian) {
        this.input = new StreamAdapter(stream);
        this.bigEndian = bigEndian;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }

    /** The underlying stream, or null when the reader is over a font stream or a java.io stream. */
    public SeekableStream getBaseStream() {
        Object s = input.getStream();
        return s instanceof SeekableStream ? (SeekableStream) s : null;
    }

    /** The underlying font stream, or null when the reader is over another kind of stream. */
    public FontStream getStream() {
        Object s = input.getStream();
        return s instanceof FontStream ? (FontStream) s : null;
    }

    /** Same as {@link #getStream()}. */
    public FontStream getInputStream() {
        return getStream();
    }

    /** Reads from another font stream from now on, keeping the byte order. */
    public void setInputStream(FontStream stream) {
        // The byte order is not changed: bigEndian stays as the constructor set it.
        this.input = new StreamAdapter(stream);
    }

    public long getPosition() {
        return input.getPosition();
    }

    public long getLength() {
        return input.getLength();
    }

    /** Moves to {@code position} from the start. */
    public void seek(long position) {
        input.setPosition(position);
    }

    /** Moves forward by {@code count} bytes. */
    public void skip(long count) {
        input.setPosition(input.getPosition() + count);
    }

    public void skip(int count) {
        skip((long) count);
    }

    /** Fills {@code buffer[offset, offset + count)} or throws at the end of the stream. */
    public void readFully(byte[] buffer, int offset, int count) {
        input.readFully(buffer, offset, count);
    }

    /** Reads up to {@code count} bytes; fewer at the end of the stream. */
    public byte[] readBytes(int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count");
        }
        byte[] buffer = new byte[count];
        int done = 0;
        while (done < count) {
            int n = input.read(buffer, done, count - done);
            // The end of the stream returns a shorter copy, so callers must check the length of
            // the result.
            if (n <= 0) {
                return java.util.Arrays.copyOf(buffer, done);
            }
            done += n;
        }
        return buffer;
    }

    /** Reads a signed byte. */
    public byte readByte() {
        return (byte) input.readByte();
    }

    /** Reads an unsigned byte. */
    public int readUByte() {
        return input.readByte();
    }

    /**
     * Joins the bytes into one value, filling it from the low end. Big-endian takes the first byte
     * as most significant and little-endian takes the last. For example, bytes 01 02 give 0x0102
     * big-endian and 0x0201 little-endian. It throws at the end of the stream, through readFully.
     */
    private long readRaw(int size) {
        byte[] b = new byte[size];
        input.readFully(b, 0, size);
        long v = 0;
        if (bigEndian) {
            for (int i = 0; i < size; i++) {
                v = (v << 8) | (b[i] & 0xFF);
            }
        } else {
            for (int i = size - 1; i >= 0; i--) {
                v = (v << 8) | (b[i] & 0xFF);
            }
        }
        return v;
    }

    public short readShort() {
        // The cast keeps the low 16 bits as signed, so 0xFFFF becomes -1, while readUShort returns
        // 65535.
        return (short) readRaw(2);
    }

    public int readUShort() {
        return (int) readRaw(2);
    }

    public int readUInt16() {
        return (int) readRaw(2);
    }

    public int readInt() {
        // The cast makes 0xFFFFFFFF into -1; readUInt32 returns it as 4294967295 because readRaw
        // zero-extends.
        return (int) readRaw(4);
    }

    public int readInt32() {
        return (int) readRaw(4);
    }

    public long readUInt32() {
        return readRaw(4);
    }

    public long readInt64() {
        return readRaw(8);
    }

    /** Reads a 16.16 fixed-point number. */
    public float readFixed() {
        // For example, 0x00018000 is 98304, and 98304 / 65536 gives 1.5.
        return readInt() / 65536.0f;
    }

    /** Reads {@code length} bytes as one character per byte (ISO-8859-1). */
    public String readString(int length) {
        byte[] b = new byte[length];
        input.readFully(b, 0, length);
        return new String(b, StandardCharsets.ISO_8859_1);
    }

    /**
     * Reads {@code length} bytes as text: big-endian UTF-16 when {@code unicode}, else one
     * character per byte (ISO-8859-1).
     */
    public String readEncodedString(int length, boolean unicode) {
        byte[] b = new byte[length];
        input.readFully(b, 0, length);
        return new String(b, unicode ? StandardCharsets.UTF_16BE : StandardCharsets.ISO_8859_1);
    }

    public void close() {
        input.close();
    }
}
