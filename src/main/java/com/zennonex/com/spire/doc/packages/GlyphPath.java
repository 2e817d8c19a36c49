package com.zennonex.com.spire.doc.packages;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A path of figures made of lines and curves, held in a java.awt.geom.Path2D.
 * Fill mode 0 fills by the even-odd rule, 1 by the non-zero winding rule.
 * An add method connects to the open figure, or starts a new figure after startFigure/closeFigure.
 */
public class GlyphPath {

    private Path2D.Float path;
    private boolean newFigure = true;
    private Rectangle3 explicitBounds;

    public GlyphPath() {
        this(0);
    }

    public GlyphPath(int fillMode) {
        path = new Path2D.Float(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
    }

    public GlyphPath(int fillMode, int initialCapacity) {
        path = new Path2D.Float(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD, Math.max(initialCapacity, 1));
    }

    /** A path with the outline of the shape. */
    public static GlyphPath from(Shape shape) {
        GlyphPath result = new GlyphPath();
        if (shape != null) {
            result.path.append(shape, false);
        }
        return result;
    }

    /** The underlying path; its current point is the pen position. */
    public Path2D getCurrentFigure() {
        // The live path, not a copy: transform changes it, while flatten and tryFlatten replace
        // it, after which the returned object no longer belongs to this GlyphPath.
        return path;
    }

    public GlyphPath getCurrentPath() {
        return this;
    }

    public void setFillMode(int fillMode) {
        path.setWindingRule(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
    }

    /** Sets the winding rule as java.awt.geom.Path2D numbers it (0 even-odd, 1 non-zero). */
    public void setWindingRule(int rule) {
        path.setWindingRule(rule);
    }

    public void beginPath() {
        path.reset();
        newFigure = true;
        explicitBounds = null;
    }

    public void startFigure() {
        newFigure = true;
    }

    public void closeFigure() {
        // Path2D throws IllegalPathStateException when closing a path that has no initial move.
        if (path.getCurrentPoint() != null) {
            path.closePath();
        }
        newFigure = true;
    }

    public void closePath() {
        closeFigure();
    }

    /** Same as {@link #closeFigure()}. */
    public void finishPath() {
        closeFigure();
    }

    private void connect(float x, float y) {
        // Any change to the points drops bounds set by setBounds.
        explicitBounds = null;
        Point2D current = path.getCurrentPoint();
        // Starts a figure with a move when one was asked for or the path is empty. Otherwise it
        // joins the open figure with a line, skipped when the pen is already at the start point.
        if (newFigure || current == null) {
            path.moveTo(x, y);
            newFigure = false;
        } else if (current.getX() != x || current.getY() != y) {
            path.lineTo(x, y);
        }
    }

    /** The pen position, or (0, 0) for an empty path. */
    public PointF getCurrentPoint() {
        Point2D p = path.getCurrentPoint();
        return p == null ? new PointF() : new PointF((float) p.getX(), (float) p.getY());
    }

    public void addLine(float x1, float y1, float x2, float y2) {
        connect(x1, y1);
        path.lineTo(x2, y2);
    }

    public void lineTo(PointF from, PointF to) {
        addLine(from.getX(), from.getY(), to.getX(), to.getY());
    }

    /** Adds a cubic Bezier curve from (x1, y1) with control points (x2, y2), (x3, y3) to (x4, y4). */
    public void addCurve(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        connect(x1, y1);
        path.curveTo(x2, y2, x3, y3, x4, y4);
    }

    public void addCubic(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        addCurve(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        addCurve(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    public void addBezierPoints(PointF p1, PointF p2, PointF p3, PointF p4) {
        addCurve(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), p4.getX(), p4.getY());
    }

    public void addBezierInt(IntPoint p1, IntPoint p2, IntPoint p3, IntPoint p4) {
        addCurve(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), p4.getX(), p4.getY());
    }

    /** Adds connected cubic curves: the first point, then three points per curve. */
    public void addBeziers(PointF[] points) {
        if (points.length == 0) {
            return;
        }
        connect(points[0].getX(), points[0].getY());
        // Points left over after the last full group of three are ignored: 7 points give two
        // curves, 6 give one.
        for (int i = 1; i + 2 < points.length; i += 3) {
            path.curveTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY(),
                    points[i + 2].getX(), points[i + 2].getY());
        }
    }

    public void curveTo(PointF[] points) {
        addBeziers(points);
    }

    public void addBeziersInt(IntPoint[] points) {
        addBeziers(toPointF(points));
    }

    /** Adds connected quadratic curves: the first point, then a control point and an end point per curve. */
    public void quadTo(PointF[] points) {
        if (points.length == 0) {
            return;
        }
        connect(points[0].getX(), points[0].getY());
        // A point without a partner end point is ignored: 4 points give one curve.
        for (int i = 1; i + 1 < points.length; i += 2) {
            path.quadTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY());
        }
    }

    /** Adds a quadratic curve from the pen position through the control point (x1, y1) to (x2, y2). */
    public void quadTo(float x1, float y1, float x2, float y2) {
        explicitBounds = null;
        // Unlike the add methods, this ignores startFigure and closeFigure: it moves only when the
        // path is empty and otherwise continues from the pen position.
        if (path.getCurrentPoint() == null) {
            path.moveTo(x1, y1);
            newFigure = false;
        }
        path.quadTo(x1, y1, x2, y2);
    }

    /** Adds a cardinal spline through the points; tension 0 gives straight lines. */
    public void addCurve(PointF[] points, int offset, int segments, float tension) {
        if (points.length < 2) {
            return;
        }
        addSpline(points, offset, segments, tension, false);
    }

    public void addCurveInt(IntPoint[] points, int offset, int segments, float tension) {
        addCurve(toPointF(points), offset, segments, tension);
    }

    /** Adds a closed cardinal spline through the points. */
    public void addClosedCurve(PointF[] points, float tension) {
        if (points.length < 2) {
            return;
        }
        startFigure();
        // segments equals the point count, so the last curve runs from the last point back to the
        // first.
        addSpline(points, 0, points.length, tension, true);
        closeFigure();
    }

    public void addClosedCurveInt(IntPoint[] points, float tension) {
        addClosedCurve(toPointF(points), tension);
    }

    private void addSpline(PointF[] p, int offset, int segments, float tension, boolean closed) {
        int n = p.length;
        // Control points lie a third of the tension along the neighbouring chord. Tension 0.5
        // gives t of about 0.167; tension 0 puts them on the end points, giving straight lines.
        float t = tension / 3f;
        connect(p[offset].getX(), p[offset].getY());
        for (int s = 0; s < segments; s++) {
            int i = offset + s;
            // Open splines repeat the first and last points at the ends; closed ones wrap around.
            PointF p0 = p[closed ? (i - 1 + n) % n : Math.max(i - 1, 0)];
            // For an open curve keep offset + segments at most n - 1; larger values wrap p1 back
            // to the start.
            PointF p1 = p[i % n];
            PointF p2 = p[closed ? (i + 1) % n : Math.min(i + 1, n - 1)];
            PointF p3 = p[closed ? (i + 2) % n : Math.min(i + 2, n - 1)];
            path.curveTo(p1.getX() + t * (p2.getX() - p0.getX()), p1.getY() + t * (p2.getY() - p0.getY()),
                    p2.getX() - t * (p3.getX() - p1.getX()), p2.getY() - t * (p3.getY() - p1.getY()),
                    p2.getX(), p2.getY());
        }
    }

    /** Adds the rectangle as a closed figure of its own. */
    public void add(Rectangle3 r) {
        explicitBounds = null;
        // Always starts its own figure, whatever figure is open, and leaves the next add starting
        // another.
        path.moveTo(r.getLeft(), r.getTop());
        path.lineTo(r.getRight(), r.getTop());
        path.lineTo(r.getRight(), r.getBottom());
        path.lineTo(r.getLeft(), r.getBottom());
        path.closePath();
        newFigure = true;
    }

    /** Appends the outline of a shape; connect joins it to the open figure. */
    protected void appendShape(Shape shape, boolean connect) {
        explicitBounds = null;
        // Joins only when a figure is open and the path already has points.
        path.append(shape, connect && !newFigure && path.getCurrentPoint() != null);
        newFigure = false;
    }

    /** Appends the figures of the other path; connect joins its first figure to the open one. */
    public void append(GlyphPath other, boolean connect) {
        explicitBounds = null;
        path.append(other.path, connect && !newFigure);
        // Takes the other path's state: if it ended with an open figure, the next add continues
        // that figure.
        newFigure = other.newFigure;
    }

    public void appendPath(GlyphPath other, boolean connect) {
        append(other, connect);
    }

    public void addPath(GlyphPath other, boolean connect) {
        append(other, connect);
    }

    /** Replaces curves by straight lines. */
    public void flatten() {
        Path2D.Float flat = new Path2D.Float(path.getWindingRule());
        // A flatness of 0.25 units; the winding rule carries over.
        flat.append(new FlatteningPathIterator(path.getPathIterator(null), 0.25), false);
        path = flat;
    }

    /** Transforms the path in place and returns its new bounds. */
    public Rectangle3 transform(Matrix m) {
        path.transform(toAffine(m));
        explicitBounds = null;
        return getBounds();
    }

    /** The bounds the path would have after the transform; the path itself is not changed. */
    public Rectangle3 getTransformedBounds(Matrix m) {
        return toRectangle(path.createTransformedShape(toAffine(m)).getBounds2D());
    }

    private static AffineTransform toAffine(Matrix m) {
        // AffineTransform takes (m00, m10, m01, m11, m02, m12), so x' = scaleX*x + shearX*y +
        // translateX and y' = shearY*x + scaleY*y + translateY.
        return new AffineTransform(m.getScaleX(), m.getShearY(), m.getShearX(), m.getScaleY(),
                m.getTranslateX(), m.getTranslateY());
    }

    /** The bounds of the points; bounds set by setBounds win until the path changes. */
    public Rectangle3 getBounds() {
        if (explicitBounds != null) {
            // A copy, so callers cannot change the stored bounds.
            return explicitBounds.Clone();
        }
        if (path.getCurrentPoint() == null) {
            return new Rectangle3();
        }
        return toRectangle(path.getBounds2D());
    }

    public void setBounds(Rectangle3 bounds) {
        explicitBounds = bounds.Clone();
    }

    public void setBounds(int x, int y, int width, int height) {
        explicitBounds = new Rectangle3(x, y, width, height);
    }

    private static Rectangle3 toRectangle(Rectangle2D r) {
        return new Rectangle3((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
    }

    /** All the points of the path, control points included. */
    public PointF[] getPathPoints() {
        List<PointF> points = new ArrayList<PointF>();
        float[] c = new float[6];
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            // Points per segment: three for a cubic, two for a quadratic, none for a close, one
            // for a move or line. A move, a cubic and a close give 4 points.
            int count = type == PathIterator.SEG_CUBICTO ? 3 : type == PathIterator.SEG_QUADTO ? 2
                    : type == PathIterator.SEG_CLOSE ? 0 : 1;
            for (int i = 0; i < count; i++) {
                points.add(new PointF(c[2 * i], c[2 * i + 1]));
            }
        }
        return points.toArray(new PointF[0]);
    }

    public PointF[] getPoints() {
        return getPathPoints();
    }

    public int getPointCount() {
        return getPathPoints().length;
    }

    /** The number of lines and curves (moves and closes not counted). */
    public int getSegmentCount() {
        int count = 0;
        float[] c = new float[6];
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            if (type != PathIterator.SEG_MOVETO && type != PathIterator.SEG_CLOSE) {
                count++;
            }
        }
        return count;
    }

    /** The outline as a java.awt shape, or null when the path has no lines or curves. */
    public Shape getOutline() {
        // A path holding only moves counts as having no outline.
        return getSegmentCount() > 0 ? path : null;
    }

    /** The path itself, as the data its points are read from. */
    public GlyphPath getPathData() {
        return this;
    }

    /**
     * Transforms the path by the matrix (none when null) and replaces its curves by lines
     * no farther than the flatness from them. Returns true.
     */
    public boolean tryFlatten(Matrix matrix, float flatness) {
        if (matrix != null) {
            path.transform(toAffine(matrix));
        }
        Path2D.Float flat = new Path2D.Float(path.getWindingRule());
        // A flatness of zero or less falls back to 0.25.
        flat.append(new FlatteningPathIterator(path.getPathIterator(null), flatness > 0 ? flatness : 0.25), false);
        path = flat;
        explicitBounds = null;
        return true;
    }

    public Object deepClone() {
        GlyphPath copy = new GlyphPath();
        // The Path2D copy constructor copies the segments, so the clone and this path change
        // independently.
        copy.path = new Path2D.Float(path);
        copy.newFigure = newFigure;
        copy.explicitBounds = explicitBounds == null ? null : explicitBounds.Clone();
        return copy;
    }

    public void dispose() {
    }

    private static PointF[] toPointF(IntPoint[] points) {
        PointF[] result = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = new PointF(points[i].getX(), points[i].getY());
        }
        return result;
    }
}
