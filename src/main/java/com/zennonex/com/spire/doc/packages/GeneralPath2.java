package com.zennonex.com.spire.doc.packages;

import java.awt.geom.Arc2D;

/** A path built figure by figure from lines, arcs and Bezier curves. */
public class GeneralPath2 extends GlyphPath {

    public GeneralPath2() {
        super();
    }

    public void beginFigure() {
        startFigure();
    }

    public void lineTo(float x1, float y1, float x2, float y2) {
        addLine(x1, y1, x2, y2);
    }

    public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        addCurve(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    /**
     * Adds the arc of the ellipse framed by (x, y, width, height), from startAngle sweeping sweepAngle
     * degrees, both measured clockwise on a y-down page.
     */
    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // Arc2D angles turn counter-clockwise on screen, so both are negated. A start of 90 and a
        // sweep of 90 become -90 and -90, running clockwise from the bottom of the ellipse.
        appendShape(new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, Arc2D.OPEN), true);
    }
}
