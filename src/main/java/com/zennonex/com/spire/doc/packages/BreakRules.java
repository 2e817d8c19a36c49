package com.zennonex.com.spire.doc.packages;

/** Where lines may break. */
public class BreakRules {

    /** Whether a line may break after the range: after a space, a tab, a hyphen or a break. */
    public static boolean isBreakable(TextRange range) {
        if (range == null) {
            return false;
        }
        int type = range.getType();
        // Tabs, break characters and line ends count as well as spaces.
        if (range.isSpace() || TabStop.isTabType(type) || CharTypes.isBreakChar(type) || range.isLineEnd()) {
            return true;
        }
        String text = range.getText();
        // A trailing hyphen or soft hyphen (U+00AD) allows a break. Empty text does not.
        return !text.isEmpty() && (text.charAt(text.length() - 1) == '-' || text.charAt(text.length() - 1) == '\u00ad');
    }

    /** The number of characters from {@code start} up to and with {@code end}. */
    public static int measureBetween(TextRange start, TextRange end) {
        int count = 0;
        // Walks forward from start. If end is never reached, it counts to the end of the chain.
        for (TextRange r = start; r != null; r = r.getNext()) {
            count += r.getLength();
            if (r == end) {
                break;
            }
        }
        // Never below 1. For example, a zero-length range gives 1.
        return Math.max(1, count);
    }

    /**
     * The number of spaces from {@code start} up to {@code end} that may be widened or narrowed to
     * fit the line; none when the line mode does not adjust spaces (mode 0).
     */
    public static int getSpaces(TextRange start, TextRange end, int mode) {
        if (mode == 0) {
            return 0;
        }
        int count = 0;
        // Unlike measureBetween, end itself is left out.
        for (TextRange r = start; r != null && r != end; r = r.getNext()) {
            if (r.isSpace()) {
                count += r.getLength();
            }
        }
        return count;
    }
}
