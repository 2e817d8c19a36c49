package com.zennonex.com.spire.doc.packages;

/** The data of one JBIG2 segment, read byte by byte from its start. */
public class ReaderSource {

    private final byte[] data;
    private final int start;
    private final int length;
    private int position;

    public ReaderSource(byte[] data) {
        this(data, 0, data.length);
    }

    public ReaderSource(byte[] data, int offset, int length) {
        this.data = data;
        this.start = offset;
        this.length = length;
        // position indexes data, not the segment, so it starts at offset.
        this.position = offset;
    }

    /** Length of the segment data. */
    public int getSize() {
        return length;
    }

    /** The next byte, unsigned; 0xFF past the end of the data. */
    public int readByte() {
        if (position >= start + length) {
            // Moves on even past the end, so later reads stay past the end.
            position++;
            return 0xFF;
        }
        return data[position++] & 0xFF;
    }

    /** Fills the array with the next bytes, unsigned. */
    public void readShorts(short[] values) {
        for (int i = 0; i < values.length; i++) {
            // Each short holds one byte, 0 to 255, or 0xFF past the end.
            values[i] = (short) readByte();
        }
    }

    /** The byte after the next one without moving on, unsigned; 0xFF past the end. */
    int peekByte(int ahead) {
        int p = position + ahead;
        // ahead counts from the next byte: 0 gives the byte readByte would return.
        return p < start + length ? data[p] & 0xFF : 0xFF;
    }

    /** The next count bytes (fewer at the end of the data); moves past them. */
    byte[] readBytes(int count) {
        // n is clamped between 0 and the bytes left, so a read at or past the end gives an empty
        // array.
        int n = Math.max(0, Math.min(count, start + length - position));
        byte[] out = new byte[n];
        if (n > 0) {
            System.arraycopy(data, position, out, 0, n);
        }
        // Moves by count, not n, to keep the position in step with the bytes asked for.
        position += count;
        return out;
    }
}
