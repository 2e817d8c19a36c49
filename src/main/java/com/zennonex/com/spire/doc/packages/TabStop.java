package com.zennonex.com.spire.doc.packages;

/** A group of ranges laid out together at the start of a line: a leading tab and what it holds. */
public class TabStop {
    private final TextRange start;
    private final TextRange end;

    public TabStop(TextRange start, TextRange end) {
        this.start = start;
        this.end = end;
    }

    /** Makes the group of the range: the range and the ranges after it up to the next tab. */
    public static void attach(TextRange range) {
        TextRange end = range;
        // The group runs up to but not including the next tab, or else to the last range of the
        // chain.
        while (end.getNext() != null && !isTabType(end.getNext().getType())) {
            end = end.getNext();
        }
        TabStop stop = new TabStop(range, end);
        // Every range from start to end, both included, points to the same TabStop; a later attach
        // over a range replaces its group.
        for (TextRange r = range; r != null; r = r.getNext()) {
            r.setTabStop(stop);
            if (r == end) {
                break;
            }
        }
    }

    /** Whether the line holds a tab. */
    public static boolean hasTabStops(LayoutLine line) {
        for (TextRange r = line.getStartRange(); r != null; r = r.getNext()) {
            if (isTabType(r.getType())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTabType(int type) {
        return type == TabCharacter.TYPE;
    }

    public TextRange getStart() {
        return start;
    }

    public TextRange getEnd() {
        return end;
    }

    /** The width of the ranges of the group. */
    public int getWidth() {
        int width = 0;
        // The sum runs from start through end, and if end is never met it goes to the end of the
        // chain.
        for (TextRange r = start; r != null; r = r.getNext()) {
            width += r.getWidth();
            if (r == end) {
                break;
            }
        }
        return width;
    }
}
