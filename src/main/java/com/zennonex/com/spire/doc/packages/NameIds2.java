package com.zennonex.com.spire.doc.packages;

/** The name ids of the naming table that fonts are known by. */
public final class NameIds2 {

    private NameIds2() {
    }

    /**
     * These are the same numbers as the NameId constants, as plain ints.
     */
    public static final int FAMILY_NAME = 1;
    public static final int FULL_NAME = 4;
    public static final int POSTSCRIPT_NAME = 6;
    /** The PostScript CID findfont name. */
    public static final int PS_NAME = 20;
}
