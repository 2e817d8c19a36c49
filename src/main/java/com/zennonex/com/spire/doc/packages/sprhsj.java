package com.zennonex.com.spire.doc.packages;

/** Numbers of font files written as text. */
public final class sprhsj {
    private sprhsj() {
    }

    /** The number the text gives; NumberFormatException when it gives none. */
    public static double spr___12587(String text) {
        // Null throws NullPointerException; blanks around the number are allowed, as in " 12.5 ".
        return Double.parseDouble(text.trim());
    }

    /** The text of a number made ready to parse: without surrounding blanks. */
    public static String spr___21001(String text) {
        // Null gives the empty string.
        return text == null ? "" : text.trim();
    }
}
