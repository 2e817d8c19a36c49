/*
 * Holds a font's four Unicode range masks as ints set once by the constructor and read back
 * unchanged, one getter per mask.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * The four 32-bit Unicode range masks of a font (OS/2 ulUnicodeRange1..4).
 */
public class UnicodeRanges {
    /**
     * Range bits 0 to 31; the next fields hold bits 32–63, 64–95 and 96–127.
     */
    private final int unicodeBits0;
    private final int unicodeBits1;
    private final int unicodeBits2;
    private final int unicodeBits3;

    public UnicodeRanges(int unicodeBits0, int unicodeBits1, int unicodeBits2, int unicodeBits3) {
        this.unicodeBits0 = unicodeBits0;
        this.unicodeBits1 = unicodeBits1;
        this.unicodeBits2 = unicodeBits2;
        this.unicodeBits3 = unicodeBits3;
    }

    public int getUnicodeBits0() {
        return unicodeBits0;
    }

    public int getUnicodeBits1() {
        return unicodeBits1;
    }

    public int getUnicodeBits2() {
        return unicodeBits2;
    }

    public int getUnicodeBits3() {
        return unicodeBits3;
    }
}
