package com.zennonex.com.spire.doc.packages;

/** Range marks of a Word binary document, read as their start and end positions. */
public class sprtvaa extends CpRangeTable {

    /**
     * Both arrays are handed to the table as given.
     */
    public sprtvaa(int[] starts, int[] ends) {
        super(starts, ends);
    }
}
