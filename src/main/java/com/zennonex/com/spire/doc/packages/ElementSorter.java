package com.zennonex.com.spire.doc.packages;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Puts page elements in reading order: line by line from the top (lines told apart by the whole
 * point their baseline stands on), and from left to right within a line.
 */
public final class ElementSorter {

    /** Compares page elements and text segments by reading order. */
    public static final Comparator<Object> POSITION = new Comparator<Object>() {
        public int compare(Object a, Object b) {
            return compareBounds(boundsOf(a), boundsOf(b));
        }
    };

    private ElementSorter() {
    }

    /** Sorts a list of page elements by reading order. */
    @SuppressWarnings("unchecked")
    public static void sortByPosition(List parts) {
        // Collections.sort is stable, so elements with the same line and left edge keep their list
        // order.
        Collections.sort(parts, POSITION);
    }

    static int compareBounds(Rectangle3 a, Rectangle3 b) {
        // Bottoms are floored before comparing. For example, 100.2 and 100.9 both give 100 and are
        // one line, ordered by left edge, while 99.9 and 100.1 give different lines.
        int line = Float.compare((float) Math.floor(a.getBottom()), (float) Math.floor(b.getBottom()));
        if (line != 0) {
            return line;
        }
        return Float.compare(a.getLeft(), b.getLeft());
    }

    private static Rectangle3 boundsOf(Object item) {
        if (item instanceof TextSegment) {
            return ((TextSegment) item).getBounds();
        }
        // Any item that is not a TextSegment is cast to PageElement; another type throws
        // ClassCastException.
        return ((PageElement) item).getBounds();
    }
}
