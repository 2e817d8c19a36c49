package com.zennonex.com.spire.doc.packages;

/** Checks the directory entry of a table before its reader takes it. */
public final class TableParser {
    private TableParser() {
    }

    /** The entry, when it names a table with data. */
    public static TableRecord parse(TableRecord record) {
        if (record == null) {
            throw new FontException("no table to parse");
        }
        // A missing or zero-length entry throws FontException rather than coming back as null.
        if (record.getLength() == 0) {
            throw new FontException("the table " + record.tag + " is empty");
        }
        return record;
    }
}
