package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/** The tables of one font file, by tag. */
public class FontTables {

    private final Map<String, FontTable> tables = new LinkedHashMap<String, FontTable>();

    /** Adds a table under its tag; a table of the same tag is replaced. */
    public void put(String tag, FontTable table) {
        tables.put(tag, table);
    }

    /** The table of the given tag, or null. */
    public FontTable get(String tag) {
        return tables.get(tag);
    }
}
