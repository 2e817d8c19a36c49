package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/** Reads the big-endian values of a font file held in memory, handing on to {@link SfntInput}. */
public class SfntDataReader {
    private final SfntInput input;

    public SfntDataReader(byte[] data) {
        this.input = new SfntInput(data);
    }

    public int getPosition() {
        // Positions and lengths are narrowed from long to int.
        return (int) input.getPosition();
    }

    public void seek(int position) {
        input.setPosition(position);
    }

    public int getLength() {
        return (int) input.getLength();
    }

    /** An unsigned byte. */
    public int readByte() {
        return input.readUnsignedByte();
    }

    public int readUInt16() {
        return input.readUnsignedShort();
    }

    public short readShort() {
        return input.readShort();
    }

    public int readInt() {
        // Returns the 32 bits as an int, so values of 2^31 and more come out negative; readUInt32
        // returns them as a long instead.
        return input.readUnsignedInt();
    }

    public long readUInt32() {
        return input.readUnsignedInt2();
    }

    /** A four-letter table tag. */
    public String readTagString() {
        // ISO-8859-1 maps each byte to one char, so any four bytes give a four-letter string.
        return new String(input.readTagBytes(4), StandardCharsets.ISO_8859_1);
    }
}
