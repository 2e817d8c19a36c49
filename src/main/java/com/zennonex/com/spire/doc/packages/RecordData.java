package com.zennonex.com.spire.doc.packages;

/** A culture record as read from its resource: its id, and its number-format entry and date-format section. */
public class RecordData extends FormatRecord {
    public int id;
    /** Whether the record holds no data of its own. */
    public boolean inline;
    /**
     * Both parts start empty rather than null, so callers can fill them directly.
     */
    public SectionData section = new SectionData();
    public EntryData entry = new EntryData();
}
