package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * A graphics path: figures of lines, arcs, Bézier curves, rectangles, polygons and text outlines.
 * Lines and curves added while a figure is open continue it; polygons, rectangles and pies are
 * figures of their own. Fill mode 0 is alternate (even-odd), 1 winding (non-zero). Arc angles are
 * in degrees, clockwise on the page.
 */
public class sprvwv {
    /**
     * Not final, because flattening and widening replace the path.
     */
    private Path2D.Float path;
    /**
     * Whether the next line or arc continues the current figure rather than starting a new one.
     */
    private boolean figureOpen;

    public sprvwv() {
        this(0);
    }

    public sprvwv(int fillMode) {
        // Any fill mode other than 1 gives even-odd.
        path = new Path2D.Float(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
    }

    /**
     * A path from points and their types: 0 starts a figure, 1 is a line point, 3 a Bézier point;
     * the flag 0x80 closes the figure after the point.
     */
    public sprvwv(sprbbw[] points, byte[] types) {
        // The types array must be at least as long as the points. The first point must start a
        // figure, because Path2D rejects a line or curve with no current point.
        this(0);
        int i = 0;
        while (i < points.length) {
            // The low three bits give the type. The 0x80 close flag is read separately. Any type
            // other than 0 or 3 is drawn as a line.
            int type = types[i] & 0x07;
            float x = points[i].spr____171();
            float y = points[i].spr____32();
            if (type == 0) {
                path.moveTo(x, y);
                figureOpen = true;
                i++;
            } else if (type == 3 && i + 2 < points.length) {
                path.curveTo(x, y, points[i + 1].spr____171(), points[i + 1].spr____32(), points[i + 2].spr____171(),
                        points[i + 2].spr____32());
                i += 2;
                // The close flag of a curve is read from its last point.
                if ((types[i] & 0x80) != 0) {
                    path.closePath();
                    figureOpen = false;
                }
                i++;
                continue;
            } else {
                path.lineTo(x, y);
                i++;
            }
            // This is the point just consumed.
            if ((types[i - 1] & 0x80) != 0) {
                path.closePath();
                figureOpen = false;
            }
        }
    }

    /** The outline of the path. */
    public Path2D.Float toShape() {
        // A clone, so callers cannot change this path.
        return (Path2D.Float) path.clone();
    }

    private void connect(float x, float y) {
        if (figureOpen) {
            path.lineTo(x, y);
        } else {
            path.moveTo(x, y);
            figureOpen = true;
        }
    }

    /** Sets the fill mode: 0 alternate, 1 winding. */
    public void spr___15324(int fillMode) {
        path.setWindingRule(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
    }

    /** Adds a line. */
    public void spr___35070(float x1, float y1, float x2, float y2) {
        // When a figure is open, a line joins its end to the start of this line.
        connect(x1, y1);
        path.lineTo(x2, y2);
    }

    /** Adds connected lines through the points. */
    public void spr_____22522(sprqyv[] points) {
        if (points.length == 0) {
            return;
        }
        connect(points[0].getX(), points[0].getY());
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].getX(), points[i].getY());
        }
    }

    /** Adds Bézier curves: a start point, then three points per curve. */
    public void spr_____22517(sprqyv[] points) {
        if (points.length == 0) {
            return;
        }
        connect(points[0].getX(), points[0].getY());
        // Points left over after the last full group of three are ignored. For example, 6 points
        // give one curve from points 1 to 3, and points 4 and 5 are dropped.
        for (int i = 1; i + 2 < points.length; i += 3) {
            path.curveTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY(),
                    points[i + 2].getX(), points[i + 2].getY());
        }
    }

    /** Adds a closed polygon. */
    public void spr___35063(sprqyv[] points) {
        if (points.length == 0) {
            return;
        }
        // Always starts a new figure, so the polygon never joins the open one.
        path.moveTo(points[0].getX(), points[0].getY());
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].getX(), points[i].getY());
        }
        path.closePath();
        figureOpen = false;
    }

    /** Adds a rectangle as a closed figure. */
    public void spr___35068(sprqgv rect) {
        path.append(new Rectangle2D.Float(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555()), false);
        figureOpen = false;
    }

    /** Adds the ellipse of the rectangle as a closed figure. */
    public void spr___35059(sprqgv rect) {
        path.append(new Ellipse2D.Float(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555()), false);
        figureOpen = false;
    }

    /** Adds an arc of the ellipse of the rectangle. */
    public void spr___35071(sprqgv rect, float startAngle, float sweepAngle) {
        // The angles are negated because Arc2D measures counter-clockwise on screen. A start of 0
        // and a sweep of 90 run clockwise to the bottom of the ellipse.
        Arc2D.Float arc = new Arc2D.Float(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555(),
                -startAngle, -sweepAngle, Arc2D.OPEN);
        // When a figure is open, a line joins it to the arc's start. The figure stays open, so
        // later lines continue from the arc's end.
        path.append(arc, figureOpen);
        figureOpen = true;
    }

    /** Adds a pie of the ellipse of the rectangle as a closed figure. */
    public void spr_____22553(sprjgv rect, float startAngle, float sweepAngle) {
        float left = rect.spr___2108();
        float top = rect.spr___2164();
        // The width and height are the far coordinates minus the left and top.
        Arc2D.Float pie = new Arc2D.Float(left, top, rect.spr___2659() - left, rect.spr___2592() - top,
                -startAngle, -sweepAngle, Arc2D.PIE);
        path.append(pie, false);
        figureOpen = false;
    }

    /** Adds the figures of another path, joining the first to the open figure when connect is true. */
    public void spr_____22543(sprvwv other, boolean connect) {
        path.append(other.path, connect && figureOpen);
        // The last figure of the other path becomes this path's last, so its open state is taken
        // over.
        figureOpen = other.figureOpen;
    }

    /** Adds the outline of the text in the font (family, style bits 1 bold and 2 italic, size) at the origin. */
    public void spr_____22502(String text, Object family, int style, float size, sprqyv origin, Object format) {
        // String.valueOf turns a null family into the name "null".
        Font font = new Font(String.valueOf(family), style & 3, 1).deriveFont(size);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        GlyphVector glyphs = font.createGlyphVector(frc, text);
        LineMetrics metrics = font.getLineMetrics(text, frc);
        // The origin is the top-left of the text and outlines sit on the baseline, so the ascent
        // is added. Origin y 10 with ascent 8 gives baseline 18.
        path.append(glyphs.getOutline(origin.getX(), origin.getY() + metrics.getAscent()), false);
        figureOpen = false;
    }

    /** Closes the open figure. */
    public void spr___35064() {
        if (figureOpen) {
            path.closePath();
            figureOpen = false;
        }
    }

    /** Closes every open figure. */
    public void spr___21076() {
        // Only the last figure can be open, so closing it closes every figure.
        spr___35064();
    }

    /** Replaces the curves by line segments. */
    public void spr_____22535() {
        Path2D.Float flat = new Path2D.Float(path.getWindingRule());
        // The segments stay within 0.25 path units of the curves.
        flat.append(path.getPathIterator(null, 0.25), false);
        path = flat;
    }

    /** Replaces the path by the outline of its line drawn with the pen. */
    public void spr_____22538(sprpxv pen) {
        // Non-zero winding fills the places where parts of the stroke overlap, which even-odd
        // would leave empty.
        Path2D.Float wide = new Path2D.Float(Path2D.WIND_NON_ZERO);
        wide.append(pen.toStroke().createStrokedShape(path), false);
        path = wide;
        figureOpen = false;
    }

    /** The bounds of the path under the matrix (none for the identity). */
    public sprqgv spr_____22531(sprraw matrix) {
        Rectangle2D b;
        if (matrix == null) {
            b = path.getBounds2D();
        } else {
            float[] m = matrix.getElements();
            // The six elements are passed in AffineTransform order: m00, m10, m01, m11, m02, m12.
            b = path.createTransformedShape(new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5])).getBounds2D();
        }
        return new sprqgv((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
    }

    public void dispose() {
        // The path is left empty and can be used again with the same fill mode.
        path.reset();
        figureOpen = false;
    }
}
