package com.zennonex.com.spire.doc.packages;

/** The index to location table: the offset of each glyph in the glyf table. */
public class LocaTable extends SfntTable {
    public long[] offsets;

    public LocaTable() {
    }

    /** The loca table of the font, read once the font places it. */
    public LocaTable(TrueTypeFont font) {
        super(font);
    }

    /** The loca table. */
    @Override
    public int getTag() {
        return 3;
    }

    /** Reads the offsets; their size (16 or 32 bits) comes from the head table of the font. */
    @Override
    protected void read(SfntDataReader reader) {
        boolean longOffsets = font.getHeadTable().indexToLocFormat() == 1;
        int length = font.tableLengths[getTag()][font.faceIndex];
        // The count follows the table length: 404 bytes of short offsets give 202 entries.
        int count = length / (longOffsets ? 4 : 2);
        offsets = new long[count];
        for (int i = 0; i < count; i++) {
            // Short offsets are stored halved, so 0x0010 means byte 32; long offsets are used as
            // read.
            offsets[i] = longOffsets ? reader.readUInt32() : reader.readUInt16() * 2L;
        }
    }

    /** The number of glyphs the table places. */
    public int getNumGlyphs(FontFile fontFile) {
        // The last offset only ends the final glyph, so n entries place n-1 glyphs.
        return offsets == null ? 0 : Math.max(0, offsets.length - 1);
    }

    /** The offset of the glyph in the glyf table; -1 when it is past the table or has no outline. */
    public long getGlyphOffset(int glyphIndex) {
        // An offset equal to the next one means a glyph with no outline, which also gives -1.
        if (offsets == null || glyphIndex < 0 || glyphIndex + 1 >= offsets.length
                || offsets[glyphIndex + 1] <= offsets[glyphIndex]) {
            return -1L;
        }
        return offsets[glyphIndex];
    }
}
