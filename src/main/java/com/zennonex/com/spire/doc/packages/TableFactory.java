package com.zennonex.com.spire.doc.packages;

/** Makes a new table of the kind its table builds. */
public abstract class TableFactory {

    /**
     * Each call is expected to give a new table, not a shared one.
     */
    public abstract BaseTable createTable();
}
