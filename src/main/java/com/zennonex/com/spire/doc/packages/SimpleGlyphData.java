package com.zennonex.com.spire.doc.packages;

/** The data of a simple TrueType glyph: its points, contour ends, bounds, instructions and transform. */
public class SimpleGlyphData {

    private final RawPoint[] points;
    /**
     * Example: end points {3, 7} mean the first contour is points 0–3 and the second is points
     * 4–7.
     */
    private final int[] endPoints;
    private final BoundingBox bounds;
    private byte[] instructions;
    private final int glyphIndex;
    private Matrix2D transform;

    public SimpleGlyphData(RawPoint[] points, int[] endPoints, BoundingBox bounds, byte[] instructions,
            int glyphIndex) {
        this.points = points;
        this.endPoints = endPoints;
        this.bounds = bounds;
        // The arrays are stored as passed and are not copied.
        this.instructions = instructions;
        this.glyphIndex = glyphIndex;
    }

    public RawPoint[] getPoints() {
        return points;
    }

    /** The index of the last point of each contour. */
    public int[] getEndPoints() {
        return endPoints;
    }

    public BoundingBox getBounds() {
        return bounds;
    }

    public byte[] getInstructions() {
        return instructions;
    }

    public void setInstructions(byte[] instructions) {
        this.instructions = instructions;
    }

    public int getGlyphIndex() {
        return glyphIndex;
    }

    /** The transform a composite glyph applies to this part, or null. */
    public Matrix2D getTransform() {
        return transform;
    }

    public void setTransform(Matrix2D transform) {
        this.transform = transform;
    }
}
