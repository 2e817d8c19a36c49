package com.zennonex.com.spire.doc.packages;

/** An item made of parts that are written out and completed on their own. */
public interface Composite {

    /** Writes out whatever the item still holds. */
    void flushAll();

    /** Whether every part of the item is complete. */
    boolean isAllComplete();
}
