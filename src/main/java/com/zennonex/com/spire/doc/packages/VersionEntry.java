package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericEnumerable;

/** The start and stop bar widths of a row of a stacked barcode. */
public class VersionEntry {

    public final int version;
    public final CodewordList primary;
    public final CodewordList secondary;

    /**
     * Both sequences are wrapped in new CodewordList objects; version is the key VersionTable
     * files the entry under.
     */
    public VersionEntry(int version, IGenericEnumerable<Integer> primary, IGenericEnumerable<Integer> secondary) {
        this.version = version;
        this.primary = new CodewordList(primary);
        this.secondary = new CodewordList(secondary);
    }
}
