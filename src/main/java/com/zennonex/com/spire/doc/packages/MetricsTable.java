package com.zennonex.com.spire.doc.packages;

/** The metrics of the font header (head) a TrueType font scales its glyphs by. */
public class MetricsTable extends SfntTable {
    private int unitsPerEm = 1000;

    public MetricsTable(TrueTypeFont font) {
        super(font);
    }

    /** The head table. */
    @Override
    public int getTag() {
        return 0;
    }

    @Override
    protected void read(SfntDataReader reader) {
        reader.seek(reader.getPosition() + 18);
        unitsPerEm = reader.readUInt16();
    }

    /** The font units per em; 1000 when the font has no head table. */
    public int getUnitsPerEm() {
        return unitsPerEm;
    }
}
