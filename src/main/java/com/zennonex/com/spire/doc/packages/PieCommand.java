package com.zennonex.com.spire.doc.packages;

import java.awt.Point;
import java.awt.Rectangle;

/** Draws a pie of the ellipse in the bounds, from the radial through start to the one through end. */
public class PieCommand {
    private final Rectangle bounds;
    private final Point start;
    private final Point end;

    public PieCommand(Rectangle bounds, Point start, Point end) {
        // The AWT rectangle and points are stored as given, so changing them later changes the
        // command.
        this.bounds = bounds;
        this.start = start;
        this.end = end;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public Point getStart() {
        return start;
    }

    public Point getEnd() {
        return end;
    }
}
