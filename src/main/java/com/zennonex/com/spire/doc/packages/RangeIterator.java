package com.zennonex.com.spire.doc.packages;

import java.util.List;

/** A cursor over the ranges of an owner. */
public class RangeIterator {
    private final List<DocumentRange> ranges;
    private int index;

    public RangeIterator(List<DocumentRange> ranges) {
        this.ranges = ranges;
    }

    /** Puts the cursor on the range (past the end when the owner does not hold it). */
    public void seekTo(DocumentRange range) {
        // indexOf compares with equals, so with duplicates the first match is taken.
        int i = ranges.indexOf(range);
        index = i < 0 ? ranges.size() : i;
    }

    /** Whether the range at the cursor starts its story (it is the first range of the owner). */
    public boolean isStoryRoot() {
        // An empty list has no story root.
        return index == 0 && !ranges.isEmpty();
    }

    /** The range at the cursor, or null past the end. */
    public DocumentRange getCurrent() {
        return index < ranges.size() ? ranges.get(index) : null;
    }

    /** Moves to the next range; false when there is none. */
    public boolean hasNext() {
        // Calling this moves the cursor, so two calls skip a range. The index never goes past
        // size.
        if (index < ranges.size()) {
            index++;
        }
        return index < ranges.size();
    }
}
