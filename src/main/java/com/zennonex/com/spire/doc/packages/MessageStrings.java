package com.zennonex.com.spire.doc.packages;

/** The header and records of a font's naming table. Also hands back hidden strings. */
public class MessageStrings {

    public int format;
    public int count;
    public int stringOffset;
    public NameRecord[] records;

    /** Returns the hidden string unchanged. */
    public static String getString(String s) {
        // The same reference comes back, and null stays null.
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String decodeXor(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String decrypt(String s) {
        return s;
    }
}
