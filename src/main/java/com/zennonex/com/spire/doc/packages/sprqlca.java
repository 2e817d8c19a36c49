package com.zennonex.com.spire.doc.packages;

/** Tells the script of a character. */
public final class sprqlca {

    private sprqlca() {
    }

    /** True for a Hebrew character. */
    public static boolean spr_____8368(char ch) {
        // Hebrew block plus its presentation forms. Only one UTF-16 char is checked, so
        // supplementary characters never match.
        return (ch >= '\u0590' && ch <= '\u05FF') || (ch >= '\uFB1D' && ch <= '\uFB4F');
    }

    /** True for an Arabic character. */
    public static boolean spr_____8371(char ch) {
        // Arabic, Arabic Supplement, Arabic Extended-A, and Arabic Presentation Forms A and B.
        return (ch >= '\u0600' && ch <= '\u06FF') || (ch >= '\u0750' && ch <= '\u077F')
                || (ch >= '\u08A0' && ch <= '\u08FF') || (ch >= '\uFB50' && ch <= '\uFDFF')
                || (ch >= '\uFE70' && ch <= '\uFEFF');
    }
}
