package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.documents.TextWrappingType;
import org.junit.jupiter.api.Test;

class WrapPolygonTest {

    private static IntPoint[] pts(int... xy) {
        IntPoint[] r = new IntPoint[xy.length / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = new IntPoint(xy[2 * i], xy[2 * i + 1]);
        }
        return r;
    }

    /** A U open at the top (y grows down): arms x 0-3 and 7-10, notch x 3-7 down to y 5. */
    private static WrapPolygon u() {
        return new WrapPolygon(pts(0, 10, 0, 0, 3, 0, 3, 5, 7, 5, 7, 0, 10, 0, 10, 10));
    }

    @Test
    void dropsRepeatedAndCollinearPoints() {
        WrapPolygon p = new WrapPolygon(pts(0, 0, 5, 0, 10, 0, 10, 0, 10, 10, 0, 10, 0, 0));
        assertArrayEquals(pts(0, 0, 10, 0, 10, 10, 0, 10), p.getPoints());
        assertEquals(new BoundsRect(0, 0, 10, 10), p.getBounds());
    }

    @Test
    void findsTopAndBottomExtremes() {
        EdgeExtrema m = new EdgeExtrema();
        m.find(new PointList(u().getPoints()));
        assertArrayEquals(new int[] {0, 1, 6, 10, 0, 7},
                new int[] {m.topY, m.topLeftIndex, m.topRightIndex, m.bottomY, m.bottomLeftIndex, m.bottomRightIndex});
    }

    @Test
    void buildsTightSquareAndTopAndBottomWraps() {
        BoundsRect column = new BoundsRect(-30, -5, 50, 50);
        // Tight: the notch is filled, leaving the outline of the U.
        WrapPolygon tight = u().wrap(TextWrappingStyle.Tight, TextWrappingType.Both, column);
        assertArrayEquals(pts(0, 10, 0, 0, 10, 0, 10, 10), tight.getPoints());
        assertFalse(tight.isRectangular());
        // Square: the bounding box; with the larger space on the left the right side is closed off.
        WrapPolygon square = u().wrap(TextWrappingStyle.Square, TextWrappingType.Largest, column);
        assertTrue(square.isRectangular());
        assertEquals(new BoundsRect(0, 0, 20, 10), square.getBounds());
        // Top and bottom: the full column width over the height of the shape.
        WrapPolygon band = u().wrap(TextWrappingStyle.Top_And_Bottom, TextWrappingType.Both, column);
        assertEquals(new BoundsRect(-30, 0, 50, 10), band.getBounds());
    }

    @Test
    void extendsAnOutlineLeftToTheLeftEdgeOfTheColumn() {
        WrapPolygon right = u().wrap(TextWrappingStyle.Through, TextWrappingType.Right, new BoundsRect(-30, -5, 50, 50));
        assertFalse(right.isRectangular());
        assertEquals(new BoundsRect(-30, 0, 40, 10), right.getBounds());
        // More space on the right: the left side is closed off.
        WrapPolygon largest = u().wrap(TextWrappingStyle.Tight, TextWrappingType.Largest, new BoundsRect(-5, -5, 50, 50));
        assertEquals(new BoundsRect(-5, 0, 15, 10), largest.getBounds());
    }

    @Test
    void testsPointsInside() {
        WrapPolygon u = u();
        assertTrue(u.contains(new PointF(1, 2)));
        assertTrue(u.contains(new PointF(5, 8)));
        assertFalse(u.contains(new PointF(5, 2)));
        assertFalse(u.contains(new PointF(11, 5)));
        assertTrue(u.containsRect(new BoundsRect(1, 6, 8, 3)));
        assertFalse(u.containsRect(new BoundsRect(1, 1, 8, 3)));
    }
}
