package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The row entries of a stacked barcode, by row number. */
public class VersionTable {

    private final Map<Integer, VersionEntry> entries = new HashMap<Integer, VersionEntry>();

    public void add(VersionEntry entry) {
        // A second entry with the same version replaces the first.
        entries.put(entry.version, entry);
    }

    /** The entry of the row; a symbol has at most as many rows as there are entries. */
    public VersionEntry getVersion(int version) {
        // An unknown row number, negative ones included, throws EncodingException rather than
        // returning null.
        VersionEntry entry = entries.get(version);
        if (entry == null) {
            throw new EncodingException("too many rows: " + version);
        }
        return entry;
    }
}
