package com.zennonex.com.spire.doc.packages;

/** Data loaded on demand. */
public interface sprgk {
    /** Loads the data. */
    void spr___155();
}
