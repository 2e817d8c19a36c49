package com.zennonex.com.spire.doc.packages;

/** The font (or the sub-font of a CID font) a glyph is read from: its local subroutines and Private DICT. */
public class ActiveSubfont {
    private final SubrIndex localSubrs;
    private final PrivateDict privateDict;

    public ActiveSubfont(SubrIndex localSubrs, PrivateDict privateDict) {
        this.localSubrs = localSubrs;
        this.privateDict = privateDict;
    }

    public SubrIndex getLocalSubrs() {
        return localSubrs;
    }

    public PrivateDict getPrivateDict() {
        return privateDict;
    }

    /**
     * A new value on each call, built from 0 and the count of local subroutines.
     */
    public SubrsInfo getSubrsInfo() {
        return new SubrsInfo(0, localSubrs.getCount());
    }
}
