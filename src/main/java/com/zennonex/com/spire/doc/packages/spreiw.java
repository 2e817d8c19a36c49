package com.zennonex.com.spire.doc.packages;

/** Parses numbers without failing. */
public final class spreiw {
    private spreiw() {
    }

    /**
     * Parses the text as a number into output[0]; false, leaving output untouched, when it is none.
     * The style and culture are those of invariant floating-point text, the only ones read here.
     */
    public static boolean spr___16721(String text, int styles, Object culture, double[] output) {
        // The styles and culture are not used; only trimmed invariant text is read.
        try {
            // Null text throws inside and gives false. Java also accepts "NaN", "Infinity" and a
            // trailing d or f.
            output[0] = Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
