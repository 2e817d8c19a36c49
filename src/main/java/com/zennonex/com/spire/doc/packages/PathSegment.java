package com.zennonex.com.spire.doc.packages;

/** A segment of a shape path: its kind and the number of points it takes. */
public class PathSegment {
    private final PathSegmentType type;
    private final int count;

    /**
     * PathValue gives CLOSE and END a count of 0, since they take no points.
     */
    public PathSegment(PathSegmentType type, int count) {
        this.type = type;
        this.count = count;
    }

    public PathSegmentType getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
