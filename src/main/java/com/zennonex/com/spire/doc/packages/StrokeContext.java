package com.zennonex.com.spire.doc.packages;

/**
 * The state of widening one stroke path by one part of its pen: the figure being built, the
 * segments and curves widened so far in the current figure, and the finished result.
 */
public class StrokeContext {
    private final StrokePath source;
    private final Pen2 style;
    private final StrokePath result;
    private FigureSegment output = new FigureSegment(false);
    private int figureIndex;
    private boolean reversed;
    private int visitCount;
    private Object sourceSegment;
    private Object previousSegment;
    private Polyline baseSegment;
    private boolean closed;
    private BezierCurve[] curves;
    private BezierCurve[] currentCurves;
    private BezierCurve[] resultCurves;
    private BezierCurve lastCurve;

    /** Widens by the offset of the part; the result is stroked with the part's width. */
    public StrokeContext(StrokePath source, WidthOffset part) {
        this.source = source;
        Pen2 pen = source.getPen();
        // The width of style is the part's offset, the distance the outline is moved by.
        this.style = new Pen2(part.getOffset(), 1, null, pen.getJoinType(), pen.getCapType());
        // The result's pen carries the part's width and the source pen's join and cap.
        this.result = new StrokePath(new Pen2(part.getWidth(), 1, null, pen.getJoinType(), pen.getCapType()));
        // This is the orientation of figure 0 only; setFigure recomputes it for each later figure.
        this.reversed = isCounterClockwise();
    }

    /** The pen whose width is the distance to widen by. */
    public Pen2 getStyle() {
        return style;
    }

    public FigureSegment getOutput() {
        return output;
    }

    public StrokePath getResult() {
        return result;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    /** The last widened segment of the current figure, or null. */
    public Object getSourceSegment() {
        return sourceSegment;
    }

    /** The widened segment before the last one, or null. */
    public Object getPreviousSegment() {
        return previousSegment;
    }

    /** The first widened polyline of the current figure (empty when there is none). */
    public Polyline getBaseSegment() {
        // The empty polyline is made anew on each call and not stored, so baseSegment stays null.
        return baseSegment != null ? baseSegment : new Polyline(new PointF[0]);
    }

    /** Records a widened polyline as the last segment. */
    public void connectSegments(Polyline widened, Polyline original) {
        // The last segment becomes the previous one before the new one is stored, while
        // baseSegment keeps the figure's first polyline.
        previousSegment = sourceSegment;
        sourceSegment = widened;
        if (baseSegment == null) {
            baseSegment = widened;
        }
    }

    /** Records the curve segments made from widened curves as the last segments. */
    public void setCurveMapping(BezierCurve[] widened, CurveSegment2[] segments, CurveSegment2 original) {
        previousSegment = sourceSegment;
        if (segments.length > 0) {
            sourceSegment = segments[segments.length - 1];
        }
        currentCurves = widened;
        // curves keeps the figure's first run of widened curves, and currentCurves is always the
        // latest run.
        if (curves == null) {
            curves = widened;
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** True when the source figure being widened is closed. */
    public boolean isOriginallyClosed() {
        // An index past the last figure, as after the final setFigure, counts as open.
        return figureIndex < source.getFigures().size() && source.getFigures().get(figureIndex).isClosed();
    }

    /** True when the figure's last widened segment is a polyline. */
    public boolean isClosedFigure() {
        return sourceSegment instanceof Polyline;
    }

    /** True when segment directions are taken backwards: the closed source figure runs counter-clockwise. */
    public boolean isReversed() {
        return reversed;
    }

    // The sign of the closed source figure's area; y grows downward, so a clockwise figure's is positive.
    private boolean isCounterClockwise() {
        // Open figures are never reversed.
        if (!isOriginallyClosed()) {
            return false;
        }
        java.util.List<PointF> points = new java.util.ArrayList<PointF>();
        for (Object segment : source.getFigures().get(figureIndex).getSegments()) {
            if (segment instanceof Polyline) {
                for (int i = 0; i < ((Polyline) segment).getPoints().size(); i++) {
                    points.add((PointF) ((Polyline) segment).getPoints().get_Item(i));
                }
            } else if (segment instanceof CurveSegment2) {
                BezierCurve body = ((CurveSegment2) segment).getBody();
                points.add(body.getStartPoint());
                points.add(body.getControlPoint());
                points.add(body.getEndPoint());
            }
        }
        double area = 0;
        // This is the shoelace sum, and the modulo wraps the last point back to the first. (0,0),
        // (1,0), (1,1) gives area 1, so the figure is clockwise on screen and not reversed. With
        // no points the area is 0.
        for (int i = 0; i < points.size(); i++) {
            PointF a = points.get(i);
            PointF b = points.get((i + 1) % points.size());
            area += (double) a.getX() * b.getY() - (double) b.getX() * a.getY();
        }
        return area < 0;
    }

    /** The first run of widened curves of the figure. */
    public BezierCurve[] getCurves() {
        return curves;
    }

    public void setCurves(BezierCurve[] curves) {
        this.curves = curves;
    }

    /** The widened curves of the last curve segment. */
    public BezierCurve[] getCurrentCurves() {
        return currentCurves;
    }

    public BezierCurve[] getResultCurves() {
        return resultCurves;
    }

    public void setResultCurves(BezierCurve[] resultCurves) {
        this.resultCurves = resultCurves;
    }

    public BezierCurve getLastCurve() {
        return lastCurve;
    }

    public void setLastCurve(BezierCurve lastCurve) {
        this.lastCurve = lastCurve;
    }

    /** Ends the figure: adds the built figure to the result and starts the next one. */
    public void setFigure(FigureSegment figure) {
        // Only the argument's closed flag is used; the figure built in output is what gets added.
        output.setClosed(figure.isClosed());
        result.addFigure(output);
        output = new FigureSegment(false);
        // figureIndex must advance first, so reversed describes the next source figure.
        figureIndex++;
        reversed = isCounterClockwise();
        // All per-figure state is cleared so that no segment or curve links across figures.
        sourceSegment = null;
        previousSegment = null;
        baseSegment = null;
        closed = false;
        curves = null;
        currentCurves = null;
        resultCurves = null;
        lastCurve = null;
    }
}
