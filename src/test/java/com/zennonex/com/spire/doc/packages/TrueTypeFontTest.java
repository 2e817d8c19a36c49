package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class TrueTypeFontTest {

    @Test
    void appendPathPointsAddsTheContourScaledToTheFontSize() {
        // A font without tables scales by 1000 units per em; y is turned downwards.
        TrueTypeFont font = new TrueTypeFont();
        font.currentPath = new GeneralPath();
        PathPoint[] square = {new PathPoint(0, 0, true), new PathPoint(1000, 0, true),
            new PathPoint(1000, 1000, true), new PathPoint(0, 1000, true)};
        Rectangle2D box = font.appendPathPoints(square, 100.0F).getBounds2D();
        assertEquals(new Rectangle2D.Float(0, -100, 100, 100), box);

        // An arch: one off-curve point between two on-curve ones, at a size of 10; its top is at half the control height.
        font.currentPath = new GeneralPath();
        PathPoint[] arch = {new PathPoint(0, 0, true), new PathPoint(500, 1000, false), new PathPoint(1000, 0, true)};
        GeneralPath path = font.appendPathPoints(arch, 10.0F);
        assertTrue(path.contains(5, -4.9));
        assertFalse(path.contains(5, -5.1));
        assertFalse(path.contains(9.5, -4.9));
    }
}
