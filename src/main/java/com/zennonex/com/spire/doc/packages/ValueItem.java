package com.zennonex.com.spire.doc.packages;

/** An item of a grammar value list. */
public class ValueItem {

    /** The shared default item. */
    public static final ValueItem DEFAULT = new ValueItem();
}
