package com.zennonex.com.spire.doc.packages;

/** The maximum profile table (maxp): the number of glyphs, with the rest of the table kept as read. */
public class MaxpTable {
    private final byte[] data;
    public int numGlyphs;

    /** Reads the table at the position of the input (6 bytes for CFF fonts, 32 for TrueType ones). */
    public MaxpTable(SfntInput input) {
        long start = input.getPosition();
        int version = input.readUnsignedInt();
        // Version 0.5 holds only the version and numGlyphs; version 1.0 adds the TrueType fields.
        int size = version == 0x00005000 ? 6 : 32;
        // Goes back to the start so that the kept bytes include the version.
        input.setPosition(start);
        // Capped at the bytes left, so a short table is not read past its end.
        this.data = input.readBytes((int) Math.min(size, input.getLength() - start));
        // numGlyphs is the big-endian 16-bit value at offset 4.
        this.numGlyphs = ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
    }

    public int getNumGlyphs() {
        return numGlyphs;
    }

    /** The table's bytes with the current number of glyphs. */
    public byte[] toBytes() {
        byte[] bytes = data.clone();
        // Only the low 16 bits are written, so 65536 would write 0.
        bytes[4] = (byte) (numGlyphs >> 8);
        bytes[5] = (byte) numGlyphs;
        return bytes;
    }
}
