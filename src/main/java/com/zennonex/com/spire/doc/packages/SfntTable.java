package com.zennonex.com.spire.doc.packages;

/**
 * A table of a TrueType font read in place: the font hands it its reader and the offset of the
 * table, after which the table reads its values.
 */
public abstract class SfntTable {
    protected TrueTypeFont font;
    protected SfntDataReader reader;
    protected int offset = -1;

    protected SfntTable() {
    }

    protected SfntTable(TrueTypeFont font) {
        this.font = font;
    }

    /** The id of the table in the font's table list (see {@link TrueTypeFont#getTagId(String)}). */
    public abstract int getTag();

    public void setReader(SfntDataReader reader) {
        this.reader = reader;
    }

    /** Sets the offset of the table in the font and reads the table there. */
    public void setOffset(int offset) {
        // Without a reader the offset is only stored and nothing is read. The reader's position is
        // put back afterwards, so the caller's own reads go on where they were.
        this.offset = offset;
        if (reader != null) {
            int old = reader.getPosition();
            reader.seek(offset);
            read(reader);
            reader.seek(old);
        }
    }

    public int getOffset() {
        return offset;
    }

    /** True once the font found the table and it was read. */
    public boolean isLoaded() {
        // offset starts at -1, so a table that was never given an offset does not count as loaded.
        return reader != null && offset >= 0;
    }

    /** Reads the values of the table from the reader, placed at the start of the table. */
    protected void read(SfntDataReader reader) {
    }
}
