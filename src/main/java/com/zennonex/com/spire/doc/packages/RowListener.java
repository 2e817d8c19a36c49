package com.zennonex.com.spire.doc.packages;

/** Told when the rows of an image start being written and when each row is. */
public interface RowListener {

    /**
     * Called once, before any onRow.
     */
    void onBegin();

    void onRow(int row);
}
