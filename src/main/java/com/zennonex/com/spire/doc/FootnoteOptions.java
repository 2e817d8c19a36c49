package com.zennonex.com.spire.doc;

/** The numbering options of the footnotes or endnotes of a document. */
public class FootnoteOptions {

    /**
     * Numbering starts at 1 until set; no range check is made, so 0 or negative values are kept as
     * given.
     */
    private int startNumber = 1;

    public int getStartNumber() {
        return startNumber;
    }

    public void setStartNumber(int value) {
        startNumber = value;
    }
}
