package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Marks the boxes of extracted text on a page: text runs, whole lines and their leading and
 * trailing items, each kind kept apart. The marks of a page live as long as the page.
 */
public final class BoundsMarker {
    public static final int TEXT = 0;
    public static final int LINE = 1;
    public static final int LEADING = 2;
    public static final int TRAILING = 3;

    /** A marked box and its kind. */
    public static final class Mark {
        private final Rectangle3 bounds;
        private final int kind;

        Mark(Rectangle3 bounds, int kind) {
            this.bounds = bounds;
            this.kind = kind;
        }
    }

    /**
     * Weak keys let a page's marks go once the page is no longer referenced elsewhere.
     */
    private static final Map<Page, List<Mark>> MARKS = Collections.synchronizedMap(new WeakHashMap<Page, List<Mark>>());

    private BoundsMarker() {
    }

    /** Marks a copy of the box on the page. */
    public static void mark(Page page, Rectangle3 bounds, int kind) {
        // A null page or box marks nothing, with no error.
        if (page == null || bounds == null) {
            return;
        }
        // The mark holds its own rectangle, not the caller's object.
        Rectangle3 copy = new Rectangle3(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        // The get-then-put runs under the map's lock, so two threads cannot make two lists for one
        // page.
        synchronized (MARKS) {
            List<Mark> marks = MARKS.get(page);
            if (marks == null) {
                marks = new ArrayList<Mark>();
                MARKS.put(page, marks);
            }
            // The kind is not checked against the four constants.
            marks.add(new Mark(copy, kind));
        }
    }
}
