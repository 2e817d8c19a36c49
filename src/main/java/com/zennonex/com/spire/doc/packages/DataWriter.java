/*
 * Writes 16- and 32-bit values to a DataStream in the byte order fixed at construction. writeInt
 * splits its value into two shorts, so both widths follow the same byte-order rule.
 */
package com.zennonex.com.spire.doc.packages;

/** Writes a TIFF file to a stream in a byte order: 18761 ("II", little-endian) or 19789 ("MM"). */
public class DataWriter {

    private final DataStream stream;
    private final int byteOrder;

    public DataWriter(DataStream stream, int byteOrder) {
        this.stream = stream;
        this.byteOrder = byteOrder;
    }

    public DataStream getStream() {
        return stream;
    }

    public int getByteOrder() {
        return byteOrder;
    }

    /**
     * Any order other than 19789 is written little-endian, including values that are neither of
     * the two marks.
     */
    private boolean isBigEndian() {
        return byteOrder == 19789;
    }

    public void writeShort(int value) {
        byte[] b = isBigEndian() ? new byte[] {(byte) (value >> 8), (byte) value}
                : new byte[] {(byte) value, (byte) (value >> 8)};
        stream.write(b, 0, 2);
    }

    /**
     * Only the low 32 bits of value are written. For example, 0x12345678 is written as 12 34 56 78
     * big-endian and as 78 56 34 12 little-endian.
     */
    public void writeInt(long value) {
        if (isBigEndian()) {
            writeShort((int) (value >> 16));
            writeShort((int) value);
        } else {
            writeShort((int) value);
            writeShort((int) (value >> 16));
        }
    }
}
