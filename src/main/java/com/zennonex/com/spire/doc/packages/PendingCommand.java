package com.zennonex.com.spire.doc.packages;

/** A step left for later: closing the contour that is open when the next one starts or the glyph ends. */
public class PendingCommand {
    private final Point2 point;

    public PendingCommand(Point2 point) {
        // The point is held as given and not copied.
        this.point = point;
    }

    /** Where the pen stood when the contour was left open. */
    public Point2 getPoint() {
        return point;
    }
}
