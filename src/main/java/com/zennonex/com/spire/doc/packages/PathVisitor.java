package com.zennonex.com.spire.doc.packages;

/** Visits the figures and segments of a stroke path; each visit does nothing unless overridden. */
public abstract class PathVisitor {

    /**
     * Empty defaults let a subclass override only the visits it needs.
     */
    public void visitPolyline(Polyline polyline) {
    }

    public void visitCurves(CurveSegment2 curveSegments) {
    }

    /** Called after the segments of a figure. */
    public void visitFigure(FigureSegment pathFigure) {
    }

    /** Called last for each figure. */
    public void visitFigureEnd(FigureSegment pathFigure) {
    }
}
