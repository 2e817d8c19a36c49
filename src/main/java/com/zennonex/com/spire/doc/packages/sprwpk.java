package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A figure of a path: its segments and whether it is closed. */
public class sprwpk {
    /**
     * Segments are kept in the order added, and any object is accepted.
     */
    private final List<Object> segments = new ArrayList<>();
    private final boolean closed;

    public sprwpk(boolean closed) {
        this.closed = closed;
    }

    /** Adds a segment. */
    public void addSegment(Object segment) {
        segments.add(segment);
    }

    /** Whether the figure is closed. */
    public boolean spr___21972() {
        return closed;
    }

    /** The number of segments. */
    public int spr___2026() {
        return segments.size();
    }

    /** The segment at the index. */
    public Object spr____106(int index) {
        // Throws IndexOutOfBoundsException outside 0 to count minus one.
        return segments.get(index);
    }
}
