package com.zennonex.com.spire.doc.packages;

/** Filters barcode text. */
public final class sprbiz {

    /** Flag: keep letters. */
    private static final int KEEP_LETTERS = 2;
    /** Flag: keep the Code-39 symbols "-. $/+%*". */
    private static final int KEEP_SYMBOLS = 4;
    private static final String SYMBOLS = "-. $/+%*";

    private sprbiz() {
    }

    /** The characters of the text that are in the allowed list or in a class the flags keep. */
    public static String spr_____5616(String text, String allowed, int flags) {
        StringBuilder sb = new StringBuilder();
        // Neither text nor allowed may be null.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Letters count only below 128, so é is dropped unless the allowed list holds it.
            if (allowed.indexOf(c) >= 0
                    || ((flags & KEEP_LETTERS) != 0 && c < 128 && Character.isLetter(c))
                    || ((flags & KEEP_SYMBOLS) != 0 && SYMBOLS.indexOf(c) >= 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
