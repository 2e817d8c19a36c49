package com.zennonex.com.spire.doc.packages;

/**
 * The outline of a simple glyph as stored: the points with coordinates relative to the point
 * before, the last point index of each contour and the glyph's instructions.
 */
public class GlyphData {
    private final RawPoint[] points;
    private final int[] endPoints;
    private final byte[] instructions;

    public GlyphData(RawPoint[] points, int[] endPoints, byte[] instructions) {
        this.points = points;
        this.endPoints = endPoints;
        this.instructions = instructions;
    }

    /** A fresh copy of the stored points (relative coordinates), free for the caller to change. */
    public RawPoint[] getPoints() {
        // Each point is copied, so a caller who changes the result leaves the stored outline as it
        // was.
        RawPoint[] copy = new RawPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            copy[i] = new RawPoint(points[i].x, points[i].y, points[i].onCurve);
        }
        return copy;
    }

    public int[] getEndPoints() {
        // A clone for the same reason; the instructions stay behind index access.
        return endPoints.clone();
    }

    public int getInstructionLength() {
        return instructions.length;
    }

    public byte getInstruction(int index) {
        return instructions[index];
    }
}
