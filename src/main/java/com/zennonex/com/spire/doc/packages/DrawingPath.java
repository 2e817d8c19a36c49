package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/**
 * The path a content stream builds with its path operators, until a painting operator draws it:
 * the figures, the rectangles among them and the fill rule to paint them with.
 */
public class DrawingPath {

    /** The shape kind of a path that is not a single rectangle. */
    private static final String PATH = "Path";

    private final GlyphPath path = new GlyphPath();
    private final java.util.List<Rectangle3> rectangles = new ArrayList<Rectangle3>();
    private boolean onlyRectangles = true;

    public DrawingPath() {
    }

    /** The geometry to paint, or null while the path is empty. */
    public GlyphPath getFont() {
        // Null rather than an empty path while no point has been added.
        return getCount() == 0 ? null : path;
    }

    /** {@link Rectangle3#RECTANGLE} when the path is one rectangle, else "Path". */
    public String getShapeType() {
        // Any line or curve makes the path a general one, and so does a second rectangle.
        return onlyRectangles && rectangles.size() == 1 ? Rectangle3.RECTANGLE : PATH;
    }

    /** How many sides of the first rectangle have no length: 2 for a rectangle drawn as a dot. */
    public int getType() {
        if (rectangles.isEmpty()) {
            return 0;
        }
        Rectangle3 r = rectangles.get(0);
        // 0 for a rectangle with area, 1 for one drawn as a line, 2 for one drawn as a point.
        return (r.getWidth() == 0.0F ? 1 : 0) + (r.getHeight() == 0.0F ? 1 : 0);
    }

    /** The rectangles added to the path, in order. */
    public Rectangle3[] getBounds() {
        return rectangles.toArray(new Rectangle3[0]);
    }

    /** The number of points of the path. */
    public int getCount() {
        return path.getPointCount();
    }

    /** Sets the fill rule: 0 non-zero winding, 1 even-odd. */
    public void setMode(int mode) {
        // Any mode other than 1 gives non-zero winding.
        path.setWindingRule(mode == 1 ? java.awt.geom.Path2D.WIND_EVEN_ODD : java.awt.geom.Path2D.WIND_NON_ZERO);
    }

    /** Same as {@link #setMode(int)}. */
    public void setRenderMode(int mode) {
        setMode(mode);
    }

    /** Ends the path once it has been painted. */
    public void clearMode() {
        reset();
    }

    public void reset() {
        path.beginPath();
        rectangles.clear();
        onlyRectangles = true;
        // A reset also puts the fill rule back to non-zero winding.
        setMode(0);
    }

    /** Closes the current figure. */
    public void close() {
        path.closeFigure();
    }

    /** Same as {@link #close()}. */
    public void finishPath() {
        close();
    }

    /** Starts a new figure at the point: the next line or curve, drawn from the point, begins it. */
    public void moveTo(PointF point) {
        path.startFigure();
    }

    public void addLine(PointF from, PointF to) {
        onlyRectangles = false;
        path.lineTo(from, to);
    }

    public void addRectangle(Rectangle3 rect) {
        rectangles.add(rect);
        // Adding a rectangle leaves onlyRectangles unchanged, unlike adding a line or a curve.
        path.add(rect);
    }

    /** Adds a cubic Bezier curve from the first point through the two control points to the last. */
    public void addBezier(PointF start, PointF control1, PointF control2, PointF end) {
        onlyRectangles = false;
        path.addBezierPoints(start, control1, control2, end);
    }

    /** Same as {@link #addBezier(PointF, PointF, PointF, PointF)}. */
    public void appendBezier(PointF start, PointF control1, PointF control2, PointF end) {
        addBezier(start, control1, control2, end);
    }

    /** Same as {@link #addBezier(PointF, PointF, PointF, PointF)}. */
    public void addCurve(PointF start, PointF control1, PointF control2, PointF end) {
        addBezier(start, control1, control2, end);
    }

    /** Adds the line from (x1, y1) to (x2, y2). */
    public void addLine(float x1, float y1, float x2, float y2) {
        onlyRectangles = false;
        path.addLine(x1, y1, x2, y2);
    }

    /** Starts the path anew. */
    public void startPath() {
        reset();
    }

    /** Starts a new figure; the next point added does not join the last. */
    public void startFigure() {
        path.startFigure();
    }

    /** Same as {@link #close()}. */
    public void closePath() {
        close();
    }

    /** Sets the fill rule as the painting operators give it: 1 even-odd, else non-zero winding. */
    public void setFillMode(int mode) {
        setMode(mode);
    }

    /** The number of points of the path. */
    public int getSize() {
        return getCount();
    }

    /** Transforms the points of the path by the matrix. */
    public void transform(Matrix matrix) {
        path.transform(matrix);
        for (int i = 0; i < rectangles.size(); i++) {
            Rectangle3 r = rectangles.get(i);
            // Only two opposite corners are transformed. After a rotation that is not a multiple
            // of 90 degrees, the stored rectangle is the box of those two points.
            PointF[] corners = {new PointF(r.getX(), r.getY()), new PointF(r.getX() + r.getWidth(), r.getY() + r.getHeight())};
            matrix.transformPoints(corners);
            // Min and abs keep the width and height non-negative when the matrix flips an axis.
            // Scale (1, -1) maps (0, 0, 2, 1) to (0, -1, 2, 1).
            rectangles.set(i, new Rectangle3(Math.min(corners[0].getX(), corners[1].getX()), Math.min(corners[0].getY(), corners[1].getY()),
                    Math.abs(corners[1].getX() - corners[0].getX()), Math.abs(corners[1].getY() - corners[0].getY())));
        }
    }
}
