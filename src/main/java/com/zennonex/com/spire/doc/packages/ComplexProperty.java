package com.zennonex.com.spire.doc.packages;

/**
 * A property of the binary drawing format with array data: path points, segments, handles,
 * formulas, text areas or numbers. Each getter gives the data when it is of its kind, else null.
 */
public class ComplexProperty extends Property {
    private final Object data;

    public ComplexProperty(int id, Object data) {
        // The data is stored as given, of any type or null.
        super(id, 0);
        this.data = data;
    }

    public PathPoint2[] getPathPoints() {
        // Each getter tests the exact array type, so data of another kind gives null rather than
        // an exception, and null data gives null from every getter.
        return data instanceof PathPoint2[] ? (PathPoint2[]) data : null;
    }

    public PathSegment[] getSegments() {
        return data instanceof PathSegment[] ? (PathSegment[]) data : null;
    }

    /** Same as {@link #getSegments()}. */
    public PathSegment[] getSegmentInfos() {
        return getSegments();
    }

    public int[] getIntArray() {
        // Only an int[] matches; an Integer[] gives null.
        return data instanceof int[] ? (int[]) data : null;
    }

    public ShapeHandle[] getHandles() {
        return data instanceof ShapeHandle[] ? (ShapeHandle[]) data : null;
    }

    /** Same as {@link #getHandles()}. */
    public ShapeHandle[] getConnectors() {
        return getHandles();
    }

    /**
     * Gives the data only when it is a ShapeFormula[].
     */
    public ShapeFormula[] getTextRects() {
        return data instanceof ShapeFormula[] ? (ShapeFormula[]) data : null;
    }

    /**
     * Gives the data only when it is a ShapeTextArea[].
     */
    public ShapeTextArea[] getGuides() {
        return data instanceof ShapeTextArea[] ? (ShapeTextArea[]) data : null;
    }
}
