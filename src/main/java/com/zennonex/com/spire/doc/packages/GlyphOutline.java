/*
 * Holds a TrueType glyph's points and, in endPoints, the index of the last point of each contour,
 * so contour k runs from the point after endPoints[k-1] up to endPoints[k]. The constructor and
 * setters store the given arrays by reference, and the getters return the fields themselves.
 * appendOutline merges another glyph's contours into this one by shifting its end indices past the
 * existing points. transform moves the points by a matrix and rebuilds the box from its
 * transformed corners.
 */
package com.zennonex.com.spire.doc.packages;

/** The outline of a TrueType glyph: its points, the last point of each contour, bounds and hinting instructions. */
public class GlyphOutline {

    /**
     * The empty defaults let the protected constructor produce an outline with no contours; bounds
     * stays null there, and appendOutline and transform allow for that.
     */
    private OutlinePoint[] points = new OutlinePoint[0];
    private int[] endPoints = new int[0];
    private BoundingBox bounds;
    private byte[] instructions = new byte[0];
    private int glyphIndex;
    /**
     * The constructor does not set the advance width or side bearing; they stay zero until a
     * caller assigns them.
     */
    public int advanceWidth;
    public int leftSideBearing;

    protected GlyphOutline() {
    }

    public GlyphOutline(OutlinePoint[] points, int[] endPoints, BoundingBox bounds, byte[] instructions, int glyphIndex) {
        this.points = points;
        this.endPoints = endPoints;
        this.bounds = bounds;
        this.instructions = instructions;
        this.glyphIndex = glyphIndex;
    }

    /** Appends the contours of the second outline to the first one and widens its bounds. */
    public static void appendOutline(GlyphOutline target, GlyphOutline source) {
        // The source's end indices are shifted by the target's point count. For a target with 10
        // points and ends [4, 9], plus source ends [3, 7], the result is [4, 9, 13, 17].
        int offset = target.points.length;
        OutlinePoint[] points = new OutlinePoint[offset + source.points.length];
        System.arraycopy(target.points, 0, points, 0, offset);
        // Only references are copied, so the merged outline shares the source's point objects.
        System.arraycopy(source.points, 0, points, offset, source.points.length);
        int[] ends = new int[target.endPoints.length + source.endPoints.length];
        System.arraycopy(target.endPoints, 0, ends, 0, target.endPoints.length);
        for (int i = 0; i < source.endPoints.length; i++) {
            ends[target.endPoints.length + i] = source.endPoints[i] + offset;
        }
        target.points = points;
        target.endPoints = ends;
        // A null target box takes the source's box, which may itself be null. A null source box
        // leaves the target's box as it is. The instructions and glyph index stay the target's
        // own.
        if (target.bounds == null) {
            target.bounds = source.bounds;
        } else if (source.bounds != null) {
            target.bounds = new BoundingBox(Math.min(target.bounds.getXMin(), source.bounds.getXMin()),
                    Math.min(target.bounds.getYMin(), source.bounds.getYMin()),
                    Math.max(target.bounds.getXMax(), source.bounds.getXMax()),
                    Math.max(target.bounds.getYMax(), source.bounds.getYMax()));
        }
    }

    public OutlinePoint[] getPoints() {
        return points;
    }

    public void setPoints(OutlinePoint[] points) {
        this.points = points;
    }

    /** Transforms the points in place, and the bounds to the box of the transformed corners. */
    public void transform(Matrix2D matrix) {
        for (OutlinePoint point : points) {
            matrix.transformPoint(point.point);
        }
        if (bounds != null) {
            // All four corners are transformed because a rotation or shear can move any corner to
            // an extreme. For example, a 90 degree turn (x, y) to (-y, x) takes the box (0,
            // 0)-(10, 20) to (-20, 0)-(0, 10).
            float[][] corners = {
                {bounds.getXMin(), bounds.getYMin()}, {bounds.getXMax(), bounds.getYMin()},
                {bounds.getXMin(), bounds.getYMax()}, {bounds.getXMax(), bounds.getYMax()}};
            // The starting extremes make the first corner set every bound.
            float xMin = Float.MAX_VALUE, yMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
            for (float[] c : corners) {
                PointF p = new PointF(c[0], c[1]);
                matrix.transformPoint(p);
                xMin = Math.min(xMin, p.getX());
                yMin = Math.min(yMin, p.getY());
                xMax = Math.max(xMax, p.getX());
                yMax = Math.max(yMax, p.getY());
            }
            // The new box is rounded to whole units, so the fractional coordinates of transformed
            // corners are lost.
            bounds = new BoundingBox(Math.round(xMin), Math.round(yMin), Math.round(xMax), Math.round(yMax));
        }
    }

    /** The index of the last point of each contour. */
    public int[] getEndPoints() {
        // Each entry is an index into the points array, in contour order.
        return endPoints;
    }

    public int getContourCount() {
        return endPoints.length;
    }

    public BoundingBox getBounds() {
        return bounds;
    }

    public void setBounds(BoundingBox bounds) {
        this.bounds = bounds;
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
}
