package com.zennonex.com.spire.doc.packages;

/** Builds the outline of a glyph from the segments a charstring produces. */
public class PathBuilder {

    private final Glyph glyph;

    public PathBuilder(Glyph glyph) {
        this.glyph = glyph;
    }

    private GlyphPath path() {
        // Fetched on every call, so segments go into whatever path the glyph holds at that moment.
        return glyph.getPathData();
    }

    public void addLine(LineSegment segment) {
        PointF start = segment.getStart();
        PointF end = segment.getEnd();
        path().addLine(start.getX(), start.getY(), end.getX(), end.getY());
    }

    public void addCurve(CurveSegment segment) {
        path().addBezierPoints(segment.getStart(), segment.getControl1(), segment.getControl2(), segment.getEnd());
    }

    /** Starts a new contour; its first segment begins where the move ends. */
    public void addMove(MoveSegment segment) {
        // The segment's point is not read here.
        path().startFigure();
    }

    /** Carries out a step left for later: closes the open contour. */
    public void addPendingCommand(PendingCommand command) {
        // The command itself is not read; every pending step closes the figure.
        path().closeFigure();
    }

    public void closePath() {
        path().closeFigure();
    }

    /** Sets the advance of the glyph. */
    public void setAdvance(double x, double y) {
        // Narrowed to float.
        glyph.setAdvance(new PointF((float) x, (float) y));
    }

    /** Appends a copy of the outline moved by (dx, dy). */
    public void appendPathAt(GlyphPath outline, double dx, double dy) {
        // Cloned first so the move leaves the source outline unchanged; the matrix is a pure
        // translation.
        GlyphPath moved = (GlyphPath) outline.deepClone();
        moved.transform(new Matrix(1f, 0f, 0f, 1f, (float) dx, (float) dy));
        path().append(moved, false);
    }

    public void appendPath(GlyphPath outline) {
        path().append(outline, false);
    }
}
