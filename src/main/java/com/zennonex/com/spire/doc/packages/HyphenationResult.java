package com.zennonex.com.spire.doc.packages;

/**
 * The hyphen point values of a hyphenated text, one per char: an odd value allows a hyphen after
 * that char.
 */
public class HyphenationResult {
    private final int[] hyphenPoints;

    /**
     * The text argument is not kept; the array is stored as given, not copied.
     */
    public HyphenationResult(String text, int[] hyphenPoints) {
        this.hyphenPoints = hyphenPoints;
    }

    public int[] getHyphenPoints() {
        return hyphenPoints;
    }
}
