package com.zennonex.com.spire.doc.packages;

/** A footnote or endnote: the range of its text in the note story. */
public class sprssaa extends sprboaa {

    /** True when the note's reference mark is numbered automatically. */
    public boolean spr__20;

    /**
     * Start and length are positions in the note story, not in the main text.
     */
    public sprssaa(int start, int length) {
        super(start, length);
    }
}
