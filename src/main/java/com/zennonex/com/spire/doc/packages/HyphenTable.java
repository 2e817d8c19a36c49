package com.zennonex.com.spire.doc.packages;

/** The hyphenation table slot of one code page. */
public class HyphenTable {

    private final int codePage;

    public HyphenTable(int codePage) {
        // The code page number is kept as given, without a range check.
        this.codePage = codePage;
    }
}
