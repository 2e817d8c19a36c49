package com.zennonex.com.spire.doc.packages;

/** A decoder that takes the fields of its directory. */
public interface SubIfdHandler {

    /**
     * Receives the fields of the directory being decoded.
     */
    void setSubIfdEntries(TagField[] entries);
}
