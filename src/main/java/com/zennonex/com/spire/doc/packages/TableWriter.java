package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/**
 * Writes big-endian values into a byte array of fixed size; {@link #toByteArray()} hands out that
 * array itself, so it also receives what is written afterwards.
 */
public class TableWriter {

    private final byte[] buffer;
    private int position;

    /**
     * Writing starts at position 0. The size never grows, so it must cover everything that will be
     * written.
     */
    public TableWriter(int size) {
        this.buffer = new byte[size];
    }

    public byte[] toByteArray() {
        return buffer;
    }

    public void writeBytes(byte[] data) {
        // Data that would run past the end of the buffer throws ArrayIndexOutOfBoundsException.
        System.arraycopy(data, 0, buffer, position, data.length);
        position += data.length;
    }

    public void writeShort(short value) {
        buffer[position++] = (byte) (value >> 8);
        buffer[position++] = (byte) value;
    }

    public void writeInt(int value) {
        buffer[position++] = (byte) (value >>> 24);
        buffer[position++] = (byte) (value >>> 16);
        buffer[position++] = (byte) (value >>> 8);
        buffer[position++] = (byte) value;
    }

    public void writeUInt32(long value) {
        // Only the low 32 bits are written, e.g. 0xFFFFFFFFL gives FF FF FF FF.
        writeInt((int) value);
    }

    /** Writes the four-letter tag of a table. */
    public void addTable(String tag) {
        // Short tags are padded with spaces and long ones cut to four characters, e.g. "cvt"
        // becomes "cvt ". Characters outside Latin-1 become '?'.
        byte[] b = (tag + "    ").substring(0, 4).getBytes(StandardCharsets.ISO_8859_1);
        writeBytes(b);
    }
}
