package com.zennonex.com.spire.doc.packages;

/** An OpenType layout table (GSUB or GPOS): where it is in the font and the reader to read it with. */
public class OpenTypeLayoutTable {
    private TableRecord record;
    /**
     * This is null until setReader is called; parse does not set it.
     */
    private StreamReader reader;

    /** Takes the directory entry of the table. */
    public void parse(TableRecord record) {
        // This only stores the directory entry; nothing is read from the font here.
        this.record = record;
    }

    public void setReader(StreamReader reader) {
        this.reader = reader;
    }

    public StreamReader getReader() {
        return reader;
    }

    public TableRecord getRecord() {
        return record;
    }
}
