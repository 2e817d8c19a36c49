package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.BasicStroke;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class PathWidenerTest {

    /** A closed square widened by 5 is the square grown by 5 on every side. */
    @Test
    void closedSquareGrowsOnEverySide() {
        StrokePath path = new StrokePath(new Pen2(1, 0, null, 0, 0));
        FigureSegment figure = new FigureSegment(true);
        // The first point is repeated to close the figure.
        figure.addPolyline(new Polyline(new PointF[] {new PointF(0, 0), new PointF(100, 0), new PointF(100, 100),
            new PointF(0, 100), new PointF(0, 0)}));
        path.addFigure(figure);
        // Widens by distance 5 and takes the first segment of the first figure.
        Polyline widened = (Polyline) PathWidener.widenPathByDistance(path, 5).getFigures().get(0).getSegments().get(0);
        // The square 0..100 grown by 5 on each side spans -5..105, so it is 110 wide and high.
        Rectangle2D grown = new Rectangle2D.Double(-5, -5, 110, 110);
        double[][] expected = {{grown.getMinX(), grown.getMinY()}, {grown.getMaxX(), grown.getMinY()},
            {grown.getMaxX(), grown.getMaxY()}, {grown.getMinX(), grown.getMaxY()}};
        // The repeated closing point is not kept: only the four corners come back.
        assertEquals(4, widened.getPoints().size());
        for (int i = 0; i < 4; i++) {
            PointF p = (PointF) widened.getPoints().get_Item(i);
            assertEquals(expected[i][0], p.getX(), 1e-3, "x of corner " + i);
            assertEquals(expected[i][1], p.getY(), 1e-3, "y of corner " + i);
        }
    }

    /** The same square drawn counter-clockwise grows too, to the outer contour of a stroke 10 wide. */
    @Test
    void counterClockwiseSquareGrowsOnEverySide() {
        StrokePath path = new StrokePath(new Pen2(1, 0, null, 0, 0));
        FigureSegment figure = new FigureSegment(true);
        figure.addPolyline(new Polyline(new PointF[] {new PointF(0, 0), new PointF(0, 100), new PointF(100, 100),
            new PointF(100, 0), new PointF(0, 0)}));
        path.addFigure(figure);
        Polyline widened = (Polyline) PathWidener.widenPathByDistance(path, 5).getFigures().get(0).getSegments().get(0);
        // A BasicStroke 10 wide puts 5 on each side of the outline. With butt caps and mitre
        // joins, the stroked square's bounds are -5..105, the same as in the clockwise case.
        Rectangle2D outer = new BasicStroke(10, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER)
            .createStrokedShape(new Rectangle2D.Double(0, 0, 100, 100)).getBounds2D();
        // The corners are listed in the counter-clockwise order of the input, so the widened
        // polyline keeps the input direction.
        double[][] expected = {{outer.getMinX(), outer.getMinY()}, {outer.getMinX(), outer.getMaxY()},
            {outer.getMaxX(), outer.getMaxY()}, {outer.getMaxX(), outer.getMinY()}};
        assertEquals(4, widened.getPoints().size());
        for (int i = 0; i < 4; i++) {
            PointF p = (PointF) widened.getPoints().get_Item(i);
            assertEquals(expected[i][0], p.getX(), 1e-3, "x of corner " + i);
            assertEquals(expected[i][1], p.getY(), 1e-3, "y of corner " + i);
        }
    }
}
