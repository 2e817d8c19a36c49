package com.zennonex.com.spire.doc.packages;

/**
 * Reads values from a seekable stream in a chosen byte order (little-endian unless stated), and
 * little-endian values from byte arrays.
 */
public class ByteReader {

    private final StreamAdapter input;
    private final boolean bigEndian;
    /**
     * Only stored and returned; no read in this class consults it.
     */
    private boolean caching = true;

    /** A little-endian reader. */
    public ByteReader(Object stream) {
        this(stream, false);
    }

    /** A reader over any stream of this package, a java.io.InputStream or a byte array. */
    public ByteReader(Object stream, boolean bigEndian) {
        // All reads, seeks and the length go through this one adapter.
        this.input = new StreamAdapter(stream);
        this.bigEndian = bigEndian;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }

    /** The stream read from, as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <T> T getStream() {
        // Unchecked cast: a wrong type argument fails with ClassCastException at the caller.
        return (T) input.getStream();
    }

    /** Rewinds to the start of the data; returns its length in bytes. */
    public long readHeader() {
        // Returns the whole length, not what remains after the position.
        input.setPosition(0);
        return input.getLength();
    }

    /** Whether reads may be served from a cache; the reader keeps no cache of its own. */
    public void setCaching(boolean value) {
        this.caching = value;
    }

    public boolean isCaching() {
        return caching;
    }

    public long getLength() {
        return input.getLength();
    }

    public long getPosition() {
        return input.getPosition();
    }

    /** Moves the position: origin 0 is the start, 1 the current position, 2 the end. */
    public long seek(long offset, int origin) {
        return input.seek(offset, origin);
    }

    /**
     * Assembles size bytes, at most 8, into a long in the reader's byte order.
     */
    private long readRaw(int size) {
        byte[] b = new byte[size];
        // Reads exactly size bytes, so a stream that ends early throws instead of giving a partial
        // value.
        input.readFully(b, 0, size);
        long v = 0;
        // Big-endian takes the first byte as highest, little-endian the last; bytes 01 02 give
        // 0x0102 or 0x0201.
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

    public int readByte() {
        return input.readByte();
    }

    /** Fills {@code buffer[offset, offset + count)} or throws at the end of the stream. */
    public void readFully(byte[] buffer, int offset, int count) {
        input.readFully(buffer, offset, count);
    }

    public byte[] readBytes(int count) {
        byte[] b = new byte[count];
        input.readFully(b, 0, count);
        return b;
    }

    public int readUnsignedShort() {
        // Two bytes give 0..65535, so the result is unsigned.
        return (int) readRaw(2);
    }

    public short readShort() {
        // The cast keeps the low 16 bits as signed; bytes FF FF give -1.
        return (short) readRaw(2);
    }

    public int readInt32() {
        return (int) readRaw(4);
    }

    public long readUInt32() {
        // Four bytes never exceed 0xFFFFFFFF, so the long is never negative.
        return readRaw(4);
    }

    // ---- little-endian values in byte arrays ----

    /** The unsigned 16-bit little-endian value at {@code offset}. */
    public static int readUInt16(byte[] data, int offset) {
        // Masks each byte before shifting; bytes 34 12 give 0x1234.
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    /** The signed 32-bit little-endian value at {@code offset}. */
    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8)
                | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }

    /** The unsigned 32-bit little-endian value at {@code offset}. */
    public static long readUInt32(byte[] data, int offset) {
        return readInt(data, offset) & 0xFFFFFFFFL;
    }

    public void close() {
        input.close();
    }
}
