package com.zennonex.com.spire.doc.packages;

/** Reads little-endian values from the bytes of a stream held in memory. */
public class BinaryStreamReader extends FontStream {

    private final CodePage encoding;

    /** A reader over the bytes of {@code source}, as {@link FontStream#FontStream(Object)} takes them. */
    public BinaryStreamReader(Object source, CodePage encoding) {
        super(source);
        this.encoding = encoding;
    }

    /** The code page used for strings, or null. */
    public CodePage getEncoding() {
        return encoding;
    }

    /** Reads a signed 16-bit value. */
    public short readInt16() {
        byte[] b = readExactly(2);
        // The first byte is the low byte, so bytes 34 12 read as 0x1234.
        return (short) ((b[0] & 0xFF) | ((b[1] & 0xFF) << 8));
    }

    /** Reads a signed 32-bit value. */
    public int readInt32() {
        byte[] b = readExactly(4);
        // Byte 3 lands in the sign bit, so a last byte of 0x80 or more gives a negative value.
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    /** Reads {@code count} bytes. */
    public byte[] readBytes(int count) {
        return readExactly(count);
    }

    /** Moves the position forward by {@code count} bytes. */
    public void skip(int count) {
        skip((long) count);
    }
}
