package com.zennonex.com.spire.doc.packages;

import java.awt.geom.Path2D;

/**
 * The path a content stream builds (m, l, c, v, y): subpaths of lines and Bézier curves, each
 * segment starting at the current point.
 */
public class sprml {
    /**
     * Non-zero winding is the fill rule of the f operator; even-odd filling needs another rule.
     */
    private final Path2D.Float path = new Path2D.Float(Path2D.WIND_NON_ZERO);

    public sprml() {
    }

    /** Begins a new subpath at the point (the m operator). */
    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    /**
     * Path2D throws when a line or curve comes before any moveTo, so a segment with no current
     * point starts at the origin.
     */
    private void start() {
        if (path.getCurrentPoint() == null) {
            path.moveTo(0.0F, 0.0F);
        }
    }

    /** A line from the current point to the point (the l operator). */
    public void spr___525(float x, float y) {
        start();
        path.lineTo(x, y);
    }

    /** A Bézier curve with both control points given (the c operator). */
    public void spr___539(float x1, float y1, float x2, float y2, float x3, float y3) {
        start();
        path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    /** A Bézier curve whose first control point is the current point (the v operator). */
    public void spr___61(float x2, float y2, float x3, float y3) {
        start();
        // Read after start(), so the current point is not null here.
        java.awt.geom.Point2D p = path.getCurrentPoint();
        path.curveTo((float) p.getX(), (float) p.getY(), x2, y2, x3, y3);
    }

    /** A Bézier curve whose second control point is its end point (the y operator). */
    public void spr___538(float x1, float y1, float x3, float y3) {
        start();
        path.curveTo(x1, y1, x3, y3, x3, y3);
    }

    /** The outline built so far. */
    public Path2D.Float toShape() {
        // A clone, so later segments do not change a shape already handed out.
        return (Path2D.Float) path.clone();
    }
}
