package com.zennonex.com.spire.doc.packages;

/**
 * Follows the ranges of a line being broken to find where it may break when it overflows: the last
 * range it may break after, and the run of ranges since then that must stay together.
 */
public class SpanBreakTracker {
    /** The East Asian line rules of the paragraph, or null when they do not apply. */
    public final KinsokuHandler charIterator;

    private final LayoutLine line;
    private final CharIterator iterator;
    private TextRange lastBreakable;
    private TextRange spanStart;
    private TextRange spanEnd;

    public SpanBreakTracker(LayoutLine line, CharIterator iterator) {
        this.line = line;
        this.iterator = iterator;
        // Line rules are made only for Asian typography; otherwise charIterator stays null.
        this.charIterator = line.getOptions().isAsianTypography() ? new KinsokuHandler() : null;
    }

    /** Takes the next range of the line. */
    public void trackBreak(TextRange range) {
        // A breakable range closes any run that is held together, and the ranges after it start a
        // new run.
        if (BreakRules.isBreakable(range)) {
            lastBreakable = range;
            spanStart = null;
            spanEnd = null;
        } else {
            if (spanStart == null) {
                spanStart = range;
            }
            spanEnd = range;
        }
    }

    /** Whether a run of more than one range that may not be broken is open. */
    public boolean hasPendingSpan() {
        // A run made of a single range does not count as pending.
        return spanStart != null && spanEnd != null && spanStart != spanEnd;
    }

    public TextRange getSpanStart() {
        return spanStart;
    }

    public TextRange getSpanEnd() {
        return spanEnd;
    }

    /**
     * Finds where the overflowing line breaks: after the last range it may break after (the
     * cursor goes to the range after it), else at the saved place, else, with no range to break
     * after but the line's first, after the last character of the current range that fits
     * ({@code spareArea} is the width before it), or after its first one when nothing stands
     * before it and none fits. Returns STOP when a break was found, NONE otherwise.
     */
    public LayoutResult findBreak(int spareArea, int usedWidth, int maxWidth, CharIndex saved,
            boolean[] breakPending, CharIndex[] charIndex) {
        // A line that fits needs no break.
        if (usedWidth <= maxWidth) {
            return LayoutResult.NONE;
        }
        // The line resumes at the range after the break point. A break point that is the line's
        // first range, or that has no next range, is not used here.
        if (lastBreakable != null && lastBreakable.getNext() != null && lastBreakable != line.getStartRange()) {
            iterator.seekTo(lastBreakable.getNext());
            breakPending[0] = true;
            return LayoutResult.STOP;
        }
        // The saved place is used before splitting a range, and it is also handed back through
        // charIndex.
        if (saved != null) {
            iterator.setCharIndex(saved);
            charIndex[0] = saved;
            breakPending[0] = true;
            return LayoutResult.STOP;
        }
        // When lastBreakable exists but has no next range, and there is no saved place, this block
        // is skipped and the result is NONE.
        if (lastBreakable == null || lastBreakable == line.getStartRange()) {
            TextRange range = iterator.getCurrent();
            int offset = iterator.getOffset();
            // Counts the characters that fit after spareArea. For example, with spareArea 10,
            // widths 4, 4, 4 and maxWidth 20, the totals 14 and 18 fit but 22 does not, so offset
            // moves by 2.
            for (int width = spareArea + range.getCharWidth(offset); width <= maxWidth; width += range.getCharWidth(offset)) {
                offset++;
            }
            // When no character fits and nothing stands before it, one character is taken anyway
            // so the line holds at least one.
            iterator.stopAt(range, offset == iterator.getOffset() && spareArea == 0 ? offset + 1 : offset);
            breakPending[0] = true;
            return LayoutResult.STOP;
        }
        return LayoutResult.NONE;
    }
}
