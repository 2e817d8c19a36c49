package com.zennonex.com.spire.doc.packages;

/**
 * The two 32-bit code page masks of a font (OS/2 ulCodePageRange1..2).
 */
public class CodePageRanges {
    /**
     * Both masks are signed ints, so a set top bit makes the stored value negative.
     */
    private final int codePageBits0;
    private final int codePageBits1;

    public CodePageRanges(int codePageBits0, int codePageBits1) {
        this.codePageBits0 = codePageBits0;
        this.codePageBits1 = codePageBits1;
    }

    public int getCodePageBits0() {
        return codePageBits0;
    }

    public int getCodePageBits1() {
        return codePageBits1;
    }
}
