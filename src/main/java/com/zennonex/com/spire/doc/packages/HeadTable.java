package com.zennonex.com.spire.doc.packages;

/** The font header table (head). */
public class HeadTable {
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

    /** Reads the table at the position of the input. */
    public static HeadTable read(SfntInput input) {
        HeadTable head = new HeadTable();
        head.version = input.readFixed();
        head.fontRevision = input.readFixed();
        head.checksumAdjustment = input.readUnsignedInt2();
        head.magicNumber = input.readUnsignedInt2();
        head.flags = input.readUnsignedShort();
        head.unitsPerEm = input.readUnsignedShort();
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
        return indexToLocFormat;
    }

    /** The style bits: 1 bold, 2 italic. */
    public int getMacStyle() {
        return macStyle;
    }
}
