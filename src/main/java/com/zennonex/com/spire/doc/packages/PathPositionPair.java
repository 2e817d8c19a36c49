package com.zennonex.com.spire.doc.packages;

/** The x and y coordinates of a VML handle. */
public class PathPositionPair {
    private final PathPosition first;
    private final PathPosition second;

    public PathPositionPair(PathPosition first, PathPosition second) {
        this.first = first;
        // Both positions are kept as given; nothing here checks either for null.
        this.second = second;
    }

    public PathPosition getFirst() {
        return first;
    }

    public PathPosition getSecond() {
        return second;
    }
}
