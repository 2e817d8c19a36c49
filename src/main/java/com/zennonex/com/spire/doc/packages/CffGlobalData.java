package com.zennonex.com.spire.doc.packages;

/** What every glyph of a CFF font shares: the global subroutines. */
public class CffGlobalData {
    /**
     * Set once in the constructor and never replaced; every glyph reads this same index.
     */
    private final SubrIndex globalSubrs;

    public CffGlobalData(SubrIndex globalSubrs) {
        this.globalSubrs = globalSubrs;
    }

    public SubrIndex getGlobalSubrs() {
        return globalSubrs;
    }

    public SubrsInfo getSubrsInfo() {
        return new SubrsInfo(globalSubrs.getCount(), 0);
    }
}
