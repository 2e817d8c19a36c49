package com.zennonex.com.spire.doc.packages;

/** Writes trace text to the standard output. */
public final class spruew {

    /** Writes the text. */
    public static void spr___2138(String text) {
        // No line end is added; the next text follows on the same line.
        System.out.print(text);
    }

    /** Writes the text and ends the line. */
    public static void spr___2366(String text) {
        System.out.println(text);
    }
}
