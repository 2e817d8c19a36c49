package com.zennonex.com.spire.doc.packages;

/** Reads the big-endian values of a font file held in memory. */
public class SfntDataReader {
    private final byte[] data;
    private int position;

    public SfntDataReader(byte[] data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void seek(int position) {
        this.position = position;
    }

    public int getLength() {
        return data.length;
    }

    /** An unsigned byte. */
    public int readByte() {
        if (position >= data.length) {
            throw new IndexOutOfBoundsException("Read past the end of the font data at " + position);
        }
        return data[position++] & 0xFF;
    }

    public int readUInt16() {
        return (readByte() << 8) | readByte();
    }

    public short readShort() {
        return (short) readUInt16();
    }

    public int readInt() {
        return (readUInt16() << 16) | readUInt16();
    }

    public long readUInt32() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** A four-letter table tag. */
    public String readTagString() {
        StringBuilder tag = new StringBuilder(4);
        for (int i = 0; i < 4; i++) {
            tag.append((char) readByte());
        }
        return tag.toString();
    }
}
