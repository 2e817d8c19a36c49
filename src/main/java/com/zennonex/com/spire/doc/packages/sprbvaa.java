package com.zennonex.com.spire.doc.packages;

/** Range marks of a binary word processing document, read as their start and end positions. */
public class sprbvaa extends CpRangeTable {

    public sprbvaa(int[] starts, int[] ends) {
        // Both arrays go to the base table as given.
        super(starts, ends);
    }
}
