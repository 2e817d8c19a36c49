package com.zennonex.com.spire.doc.packages;

import java.awt.Polygon;
import java.awt.geom.Area;

/** Operations on non-rectangular wrap polygons. */
public final class PolygonOps {
    private PolygonOps() {
    }

    /**
     * Grows the polygon by the given distances on its left, top, right and bottom: each vertex is
     * mapped linearly from the old bounds onto the grown bounds.
     */
    public static WrapPolygon inflate(WrapPolygon polygon, int left, int top, int right, int bottom) {
        IntPoint[] pts = polygon.getPoints();
        int x0 = polygon.getLeft();
        int y0 = polygon.getTop();
        int w = polygon.getWidth();
        int h = polygon.getHeight();
        // For example, width 100 with left 10 and right 20 becomes 130, so a vertex at x0 + 50
        // maps to x0 + 55.
        int nw = w + left + right;
        int nh = h + top + bottom;
        IntPoint[] result = new IntPoint[pts.length];
        for (int i = 0; i < pts.length; i++) {
            // A zero width or height gives no scale to map by, so every vertex lands on the new
            // left or top edge.
            int x = w == 0 ? x0 - left : (int) Math.round(x0 - left + (pts[i].getX() - x0) * (double) nw / w);
            int y = h == 0 ? y0 - top : (int) Math.round(y0 - top + (pts[i].getY() - y0) * (double) nh / h);
            result[i] = new IntPoint(x, y);
        }
        return new WrapPolygon(result);
    }

    /** The polygon moved by the offsets. */
    public static WrapPolygon translate(WrapPolygon polygon, int offsetX, int offsetY) {
        IntPoint[] pts = polygon.getPoints();
        IntPoint[] result = new IntPoint[pts.length];
        for (int i = 0; i < pts.length; i++) {
            result[i] = new IntPoint(pts[i].getX() + offsetX, pts[i].getY() + offsetY);
        }
        return new WrapPolygon(result);
    }

    /** Whether the area of {@code inner} lies entirely within {@code outer}. */
    public static boolean contains(WrapPolygon outer, WrapPolygon inner) {
        // Subtracting the outer area leaves the parts of inner that lie outside it. If nothing is
        // left, inner is contained, so an inner polygon with no area gives true.
        Area rest = new Area(toPolygon(inner));
        rest.subtract(new Area(toPolygon(outer)));
        return rest.isEmpty();
    }

    /**
     * Points are added in order, and Polygon closes the path from the last point back to the
     * first.
     */
    private static Polygon toPolygon(WrapPolygon polygon) {
        Polygon result = new Polygon();
        for (IntPoint p : polygon.getPoints()) {
            result.addPoint(p.getX(), p.getY());
        }
        return result;
    }
}
