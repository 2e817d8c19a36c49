package com.zennonex.com.spire.doc.packages;

/** The font header table (head). */
public class HeadTable extends SfntTable {
    public float version;
    public float fontRevision;
    public long checksumAdjustment;
    public long magicNumber;
    public int flags;
    public int unitsPerEm;
    public long created;
    public long modified;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public int macStyle;
    public int lowestRecPPEM;
    public short fontDirectionHint;
    public short indexToLocFormat;
    public short glyphDataFormat;

    public HeadTable() {
    }

    /** The head table of the font, read once the font places it. */
    public HeadTable(TrueTypeFont font) {
        super(font);
    }

    /** The head table. */
    @Override
    public int getTag() {
        return 0;
    }

    @Override
    protected void read(SfntDataReader reader) {
        // The reader supplies only the position; the fields are parsed from the font data with a
        // new input.
        SfntInput input = new SfntInput(font.getData());
        input.setPosition(reader.getPosition());
        HeadTable head = read(input);
        // Every field of read(SfntInput) must be copied here; a field left out keeps its default.
        version = head.version;
        fontRevision = head.fontRevision;
        checksumAdjustment = head.checksumAdjustment;
        magicNumber = head.magicNumber;
        flags = head.flags;
        unitsPerEm = head.unitsPerEm;
        created = head.created;
        modified = head.modified;
        xMin = head.xMin;
        yMin = head.yMin;
        xMax = head.xMax;
        yMax = head.yMax;
        macStyle = head.macStyle;
        lowestRecPPEM = head.lowestRecPPEM;
        fontDirectionHint = head.fontDirectionHint;
        indexToLocFormat = head.indexToLocFormat;
        glyphDataFormat = head.glyphDataFormat;
    }

    /** The table version as its 16.16 fixed-point value (0x00010000 for version 1.0). */
    public int getVersion() {
        // Version 1.0 gives 65536; rounding absorbs float error from the fixed-point read.
        return Math.round(version * 65536f);
    }

    /** Reads the table at the position of the input. */
    public static HeadTable read(SfntInput input) {
        HeadTable head = new HeadTable();
        // Fields are read strictly in table order with no seeking, so this sequence must not be
        // reordered.
        head.version = input.readFixed();
        head.fontRevision = input.readFixed();
        // Both are unsigned 32-bit values, so they are held in longs.
        head.checksumAdjustment = input.readUnsignedInt2();
        head.magicNumber = input.readUnsignedInt2();
        head.flags = input.readUnsignedShort();
        head.unitsPerEm = input.readUnsignedShort();
        // The 64-bit date is read as two 32-bit halves: the high half is shifted left 32 and the
        // low half is ORed in.
        head.created = ((long) input.readUnsignedInt() << 32) | input.readUnsignedInt2();
        head.modified = ((long) input.readUnsignedInt() << 32) | input.readUnsignedInt2();
        head.xMin = input.readShort();
        head.yMin = input.readShort();
        head.xMax = input.readShort();
        head.yMax = input.readShort();
        head.macStyle = input.readUnsignedShort();
        head.lowestRecPPEM = input.readUnsignedShort();
        head.fontDirectionHint = input.readShort();
        head.indexToLocFormat = input.readShort();
        head.glyphDataFormat = input.readShort();
        return head;
    }

    /** The format of the loca table: 0 for 16-bit offsets (halved), 1 for 32-bit ones. */
    public short indexToLocFormat() {
        // Under format 0 a stored 0x0100 means byte offset 0x0200.
        return indexToLocFormat;
    }

    /** The font units per em. */
    public int getUnitsPerEm() {
        return unitsPerEm;
    }

    /** The style bits: 1 bold, 2 italic. */
    public int getMacStyle() {
        return macStyle;
    }
}
