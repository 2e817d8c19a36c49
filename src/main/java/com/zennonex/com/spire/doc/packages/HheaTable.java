package com.zennonex.com.spire.doc.packages;

/** The horizontal header table (hhea) as read field by field. */
public class HheaTable extends SfntTable {
    public float version;
    public short ascender;
    public short descender;
    public short lineGap;
    public int advanceWidthMax;
    public short minLeftSideBearing;
    public short minRightSideBearing;
    public short xMaxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public short metricDataFormat;
    public int numberOfHMetrics;

    public HheaTable() {
    }

    /** The hhea table of the font, read once the font places it. */
    public HheaTable(TrueTypeFont font) {
        super(font);
    }

    /** The hhea table. */
    @Override
    public int getTag() {
        return 5;
    }

    @Override
    protected void read(SfntDataReader reader) {
        // The fields are read through a separate input over the font data, starting at the
        // reader's position; the reader's position is only read here.
        SfntInput input = new SfntInput(font.getData());
        input.setPosition(reader.getPosition());
        HheaTable hhea = new HheaTable(input);
        version = hhea.version;
        ascender = hhea.ascender;
        descender = hhea.descender;
        lineGap = hhea.lineGap;
        advanceWidthMax = hhea.advanceWidthMax;
        minLeftSideBearing = hhea.minLeftSideBearing;
        minRightSideBearing = hhea.minRightSideBearing;
        xMaxExtent = hhea.xMaxExtent;
        caretSlopeRise = hhea.caretSlopeRise;
        caretSlopeRun = hhea.caretSlopeRun;
        caretOffset = hhea.caretOffset;
        metricDataFormat = hhea.metricDataFormat;
        numberOfHMetrics = hhea.numberOfHMetrics;
    }

    /**
     * The offset of the glyph in the glyf table, from the loca table of the font; -1 when the
     * glyph is past the table or has no outline.
     */
    public long getGlyphOffset(int glyphIndex) {
        return font.getLocaTable().getGlyphOffset(glyphIndex);
    }

    /** Reads the table at the position of the input. */
    public HheaTable(SfntInput input) {
        // A 16.16 fixed-point number, as toBytes writes it back.
        version = input.readFixed();
        ascender = input.readShort();
        descender = input.readShort();
        lineGap = input.readShort();
        // advanceWidthMax and numberOfHMetrics are unsigned 16-bit values, so they are kept as int
        // to hold up to 65535.
        advanceWidthMax = input.readUnsignedShort();
        minLeftSideBearing = input.readShort();
        minRightSideBearing = input.readShort();
        xMaxExtent = input.readShort();
        caretSlopeRise = input.readShort();
        caretSlopeRun = input.readShort();
        caretOffset = input.readShort();
        // Four reserved shorts are skipped. toBytes writes them back as eight zero bytes.
        for (int i = 0; i < 4; i++) {
            input.readShort();
        }
        metricDataFormat = input.readShort();
        numberOfHMetrics = input.readUnsignedShort();
    }

    /** The table's 36 bytes. */
    public byte[] toBytes() {
        // 36 = 4 (version) + 10 shorts of 2 bytes + 8 reserved bytes + 2 shorts of 2 bytes.
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(36);
        // Turns the float back into 16.16, so 1.0 becomes 0x00010000.
        out.putInt(Math.round(version * 65536f));
        out.putShort(ascender);
        out.putShort(descender);
        out.putShort(lineGap);
        // The cast keeps the low 16 bits, so values up to 65535 come back unchanged when read as
        // unsigned.
        out.putShort((short) advanceWidthMax);
        out.putShort(minLeftSideBearing);
        out.putShort(minRightSideBearing);
        out.putShort(xMaxExtent);
        out.putShort(caretSlopeRise);
        out.putShort(caretSlopeRun);
        out.putShort(caretOffset);
        out.putLong(0L);
        out.putShort(metricDataFormat);
        out.putShort((short) numberOfHMetrics);
        return out.array();
    }
}
