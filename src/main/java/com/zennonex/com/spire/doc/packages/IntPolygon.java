package com.zennonex.com.spire.doc.packages;

/** A closed path given by its vertices in integer coordinates. */
public class IntPolygon {
    private final PointList points;

    /**
     * Keeps the given list itself; changes to the list change the polygon.
     */
    public IntPolygon(PointList points) {
        this.points = points;
    }

    public PointList getPoints() {
        return points;
    }
}
