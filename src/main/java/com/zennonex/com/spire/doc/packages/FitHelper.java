package com.zennonex.com.spire.doc.packages;

/** Tests whether text fits on a line once its spaces are narrowed. */
public class FitHelper {
    /** How far a space may be narrowed, in percent of its width. */
    public static final int MAX_SHRINK = 25;

    /**
     * The place where the line may break, at or before {@code index}, for the tabs of the line to
     * fit: the last place after a range the line may break after; or null.
     */
    public static CharIndex fitCharIndex(LayoutLine line, CharIndex index, TabCalculator tabs) {
        // Walks back from the cursor's range and stops once the line's first range has been
        // checked, so ranges of an earlier line are never returned.
        for (TextRange r = index.getRange(); r != null; r = r.getPrevious()) {
            if (BreakRules.isBreakable(r) && !TabStop.isTabType(r.getType())) {
                // Points at the range's last character; max keeps this at 0 for an empty range.
                return new CharIndex(r, Math.max(0, r.getLength() - 1));
            }
            if (r == line.getStartRange()) {
                break;
            }
        }
        return null;
    }

    /**
     * Whether the text up to the cursor, {@code spareArea} wide, fits the line once its spaces are
     * narrowed, with {@code extraWidth} more room.
     */
    public static boolean canFit(LayoutLine line, TabCalculator tabs, int extraWidth, CharIterator it, int spareArea) {
        int spaces = 0;
        // Only ranges before the cursor's range count. If that range is not reached, the walk runs
        // to the end of the chain.
        for (TextRange r = line.getStartRange(); r != null && r != it.getCurrent(); r = r.getNext()) {
            if (r.isSpace()) {
                spaces += r.getWidth();
            }
        }
        // Integer division rounds down: 30 units of spaces allow 7 units of shrink (30 * 25 / 100
        // = 7.5).
        int shrink = spaces * MAX_SHRINK / 100;
        return spareArea - shrink <= line.getWidth() + extraWidth;
    }
}
