package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A segment of straight lines through its points. */
public class sprujk extends sprxok {
    private final List<sprqyv> points;

    public sprujk(List<sprqyv> points) {
        // Copied, so later changes to the caller's list do not alter the segment.
        this.points = new ArrayList<>(points);
    }

    /** The points. */
    public List<sprqyv> spr___19878() {
        // The internal list is returned; changes to it change the segment.
        return points;
    }
}
