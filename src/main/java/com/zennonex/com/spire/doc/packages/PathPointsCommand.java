package com.zennonex.com.spire.doc.packages;

/** Draws the flattened points of a path. */
public class PathPointsCommand {
    private final java.awt.Point[] points;

    public PathPointsCommand(java.awt.Point[] points) {
        // The array is kept by reference, and getPoints hands back that same array.
        this.points = points;
    }

    public java.awt.Point[] getPoints() {
        return points;
    }
}
