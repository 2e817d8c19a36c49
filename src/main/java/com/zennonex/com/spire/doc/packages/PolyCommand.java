package com.zennonex.com.spire.doc.packages;

/** Draws a polygon through the points. */
public class PolyCommand {
    private final java.awt.Point[] points;

    public PolyCommand(java.awt.Point[] points) {
        // The array is kept, not copied, so changes to it show through getPoints.
        this.points = points;
    }

    public java.awt.Point[] getPoints() {
        return points;
    }
}
