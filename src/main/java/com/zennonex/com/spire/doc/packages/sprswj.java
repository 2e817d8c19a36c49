package com.zennonex.com.spire.doc.packages;

/** The kinds of the files of a Type 1 font. */
public final class sprswj {
    /**
     * One shared instance is made when the class loads. The private constructor makes spr___32395
     * the only way to get it.
     */
    private static final sprswj INSTANCE = new sprswj();

    private sprswj() {
    }

    public static sprswj spr___32395() {
        return INSTANCE;
    }

    /** The font program in ASCII form. */
    public String spr___21840() {
        return "PFA";
    }

    /** The font metrics in text form. */
    public String spr___21841() {
        return "AFM";
    }

    /** The font program in binary segments. */
    public String spr___21842() {
        return "PFB";
    }

    /** The font metrics in binary (PFM) form. */
    public String spr___21843() {
        return "PFM";
    }
}
