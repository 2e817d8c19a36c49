package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/// <summary>
/// Widens path outlines, taking dashing into account.
/// </summary>
public class PathWidener extends PathVisitor {

    private StrokePath[] pathSegments;
    public static final float[] EMPTY_FLOATS = new float[0];
    private StrokeContext context;

    private void updateSegment(Polyline source, Polyline resultSegment) {
        // Joining only happens once a source segment exists. A closed context appends the stored
        // polyline, while an open one rebuilds curves and records the last of them.
        if (context.getSourceSegment() != null) {
            if (context.isClosed()) {
                CurveUtils.appendPolyline(resultSegment, (Polyline) context.getSourceSegment());
            } else {
                BezierCurve[] bezierCurves = CurveUtils.buildCurves(
                        resultSegment, context.getCurves(), true);
                context.setResultCurves(bezierCurves);
                // buildCurves must return at least one curve here.
                context.setLastCurve(bezierCurves[bezierCurves.length - 1]);
            }
        }
        context.connectSegments(resultSegment, source);
    }

    /**
     * Widens path (<paramref name="sourcePath"/>) taking into account dashing
     * and adds resulting paths/outlines to <paramref name="sinkPaths"/> array.
     * @param sinkPaths Destination array to add widened paths to.
     * @param sourcePath Path object which is to be widened.
     */
    private void addWidenedPath(ArrayList sinkPaths, StrokePath sourcePath) {
        if (sourcePath.getPen() == null
                || sourcePath.getPen().getStyle() == 1) {
            sinkPaths.add(sourcePath);
            return;
        }
        // A single pair {0, 1} is one band covering the full width, so it is handled like an
        // undashed pen.
        if (sourcePath.getPen().getDashArray() == null
                || sourcePath.getPen().getDashArray().length == 0
                || sourcePath.getPen().getDashArray() == new float[]{}
                || (sourcePath.getPen().getDashArray().length == 2
                        && sourcePath.getPen().getDashArray()[0] == 0 && sourcePath
                        .getPen().getDashArray()[1] == 1)) {
            sinkPaths.add(sourcePath);
            return;
        }
        if (sourcePath.getPen().getJoinType() == 2
                && sourcePath.getPen().getCapType() == 2) {
            sinkPaths.add(sourcePath);
            return;
        }
        ArrayList dashArray = new ArrayList();
        // The source path is kept unchanged when the dash array is rejected.
        if (!computeDashOffsets(sourcePath.getPen(), dashArray)) {
            sinkPaths.add(sourcePath);
            return;
        }
        // One output path is added per dash band.
        ListUtils.ensureCapacity(sinkPaths, sinkPaths.size()
                + dashArray.size());
        for (Iterator i = dashArray.iterator(); i.hasNext();) {
            WidthOffset offsets = (WidthOffset) i.next();
            StrokePath widenedPath = widenPath(sourcePath, offsets);
            sinkPaths.add(widenedPath);
        }
    }

    @Override
    public void visitPolyline(Polyline polyline) {
        // The count is bumped before widening, so it also includes polylines that produce no
        // output.
        context.setVisitCount(context.getVisitCount() + 1);
        Polyline result = widenPolyline(polyline, context.getStyle().getWidth());
        if (result != null) {
            context.getOutput().addPolyline(result);
        }
    }

    /**
     * Compute point position of newly constructed line meeting.
     * New meeting point is build using newStartPoint and newEndPoint of the new
     * bezier curve.
     * @param curve original bezier curve.
     * @param startControlLine starting line based on controlPoint.
     * @param endControlLine ending line based on controlPoint.
     * @param newStartPoint new start point of the new bezier curve.
     * @param newEndPoint new end point of the new bezier curve.
     * @return point position of newly constructed line meeting.
     */
    private static PointF computeJoinPoint(BezierCurve curve,
            LineSegment startControlLine, LineSegment endControlLine,
            PointF newStartPoint, PointF newEndPoint) {
        PointF[] result = new PointF[] { PointF.zero() };
        // When the control lines are parallel, the line through the curve's
        // control point is used for the intersection.
        // Otherwise the lines through the new start and end points of the
        // curve are intersected.
        boolean originalCurvesParallel = LineSegment.isParallel(startControlLine,
                endControlLine);
        // The new control point is where the offset start line meets either the line through the
        // control point or the offset end line. If intersect writes nothing, zero is returned.
        LineSegment outlineLine = startControlLine.parallelThrough(newStartPoint);
        if (originalCurvesParallel) {
            LineSegment controlPointLine = startControlLine.translate(curve
                    .getControlPoint());
            LineSegment.intersect(outlineLine, controlPointLine, result);
        } else {
            LineSegment endOutlineLine = endControlLine.parallelThrough(newEndPoint);
            LineSegment.intersect(outlineLine, endOutlineLine, result);
        }
        return result[0];
    }

    private void widenCurves() {
        OffsetResult renderingResult = CurveUtils.computeOutline(
                context.getCurrentCurves(), context.getCurves(),
                true);

        // A degenerate outline collapses to a single point, which is emitted as is.
        if (renderingResult.isDegenerate()) {
            context.getOutput().addPoints(new PointF[]{renderingResult.getPoint()});
        } else {
            BezierCurve[] left = renderingResult.getLeftCurves();
            BezierCurve[] right = renderingResult.getRightCurves();
            context.setCurves(left);
            context.setResultCurves(right);
        }
    }

    private void offsetLine(Polyline source, float diff, LineSegment[] offsetLines,
            int isLeftTurn, PointF[] offsetPoint) {
        // The last index pairs with point 0, matching the wrap used in collectOffsetLines.
        boolean lastLine = (isLeftTurn == source.getPoints().size() - 1);
        boolean leftTurn = isLeftTurn((PointF) source.getPoints().get_Item(isLeftTurn),
                (PointF) source.getPoints()
                        .get_Item(lastLine ? 0 : isLeftTurn + 1));
        diff = (leftTurn ? diff : -diff);
        LineSegment line = offsetLines[isLeftTurn];
        line = line.offset(diff);
        line = line.translate((PointF) source.getPoints().get_Item(isLeftTurn));
        LineSegment.intersect(offsetLines[isLeftTurn], line.offset(diff),
                offsetPoint);
    }

    private void alignEndpoints() {
        // Both segments need at least two points to form an end edge. Otherwise the joint is left
        // as it is.
        if (context.getBaseSegment().getPoints().size() < 2
                || ((Polyline) context.getSourceSegment()).getPoints().size() < 2) {
            return;
        }
        Polyline source = (Polyline) context.getSourceSegment();
        LineSegment line1 = new LineSegment((PointF) context.getBaseSegment()
                .getPoints().get_Item(0), (PointF) context
                .getBaseSegment().getPoints().get_Item(1));
        LineSegment line2 = new LineSegment((PointF) source.getPoints()
                .get_Item(source.getPoints().size() - 2),
                (PointF) source.getPoints().get_Item(
                        source.getPoints().size() - 1));
        PointF[] meetingPoint = new PointF[] { PointF.zero() };
        // The meeting point replaces the base segment's first point and the source segment's last
        // point, so the two outlines share one corner.
        if (LineSegment.intersectSegments(line1, line2, meetingPoint, true)) {
            context.getBaseSegment().getPoints().set_Item(0, meetingPoint[0]);
            ((Polyline) context.getSourceSegment()).getPoints().set_Item(
                    source.getPoints().size() - 1, meetingPoint[0]);
        }
    }

    private BezierCurve[] reverseSegments(BezierCurve[] resultQuadraticBezierCurves) {
        BezierCurve[] buildCurves = CurveUtils.buildCurves((Polyline) context.getSourceSegment(),
                resultQuadraticBezierCurves, false);
        BezierCurve[] quadraticBezierCurves = resultQuadraticBezierCurves;
        // The caller's array is reused and overwritten when the lengths match. A new array is made
        // only on a length change.
        if (buildCurves.length != quadraticBezierCurves.length)
            quadraticBezierCurves = new BezierCurve[buildCurves.length];

        for (int isLeftTurn = 0; isLeftTurn < buildCurves.length; isLeftTurn++)
            quadraticBezierCurves[isLeftTurn] = buildCurves[buildCurves.length
                    - 1 - isLeftTurn];
        return quadraticBezierCurves;
    }

    /**
     * Each call replaces the shared context, so one PathWidener must widen one band at a time. Any
     * exception yields an empty path, which keeps the output count equal to the band count.
     */
    private StrokePath widenPath(StrokePath sourcePath, WidthOffset container) {
        try {
            context = new StrokeContext(sourcePath, container);
            sourcePath.accept(this);
            return context.getResult();
        } catch (Exception ex) {
            return new StrokePath();
        }
    }

    @Override
    public void visitFigure(FigureSegment pathFigure) {
        // Only closed figures with more than one element are widened here.
        if (pathFigure.getCount() <= 1 || !pathFigure.isClosed())
        {
            return;
        }
        widenFigure();
    }

    private Polyline widenPolyline(Polyline polyline, float neededLength) {
        int pointCount;
        // An empty polyline is returned untouched and skips updateSegment.
        if ((pointCount = polyline.getPoints().size()) < 1) {
            return polyline;
        }
        Polyline resultValue = null;
        // One point gets an extension point, two points get a single offset edge, and three or
        // more get the full offset with wrap-around.
        switch (pointCount) {
        case 1:
            resultValue = computeExtensionPoint(polyline);
            break;

        case 2:
            resultValue = widenLineSegment(polyline, neededLength);
            break;

        default:
            resultValue = widenPolylineN(polyline, pointCount, neededLength);
            break;
        }
        updateSegment(polyline, resultValue);
        return resultValue;
    }

    private PointF[] computeOffsetPoints(Polyline polyline, LineSegment[] offsetLines,
            float neededLength, int pointCount) {
        PointF[] arry = new PointF[] { PointF.zero() };
        PointF[] ret = new PointF[pointCount];
        for (int isLeftTurn = 0; isLeftTurn < offsetLines.length; isLeftTurn++) {
            boolean lastLine = (isLeftTurn == offsetLines.length - 1);
            boolean penultimateLine = (isLeftTurn == offsetLines.length - 2);
            // For a figure that was not closed, the end lines are cut at the
            // figure's end points.
            boolean useClosestPoint = !context.isOriginallyClosed()
                    && ((lastLine) || (penultimateLine));
            // Only the last two lines of an open figure take this path. The offset edge is cut by
            // a line built from the end edge and moved to the figure's first or last point,
            // instead of meeting its neighbour.
            if (useClosestPoint) {
                LineSegment line = new LineSegment((PointF) polyline.getPoints()
                        .get_Item((lastLine) ? 0 : pointCount - 2),
                        (PointF) polyline.getPoints().get_Item(
                                (lastLine) ? 1 : pointCount - 1));
                line = line.translate((PointF) polyline.getPoints().get_Item(
                        (lastLine) ? 0 : pointCount - 1));
                LineSegment.intersect(offsetLines[(lastLine) ? 0 : pointCount - 2],
                        line, arry);
            } else {
                boolean doIntersect = LineSegment.intersectSegments(
                        offsetLines[isLeftTurn], offsetLines[(lastLine ? 0
                                : isLeftTurn + 1)], arry, true);
                // When adjacent offset lines do not meet, the vertex comes from offsetLine
                // instead.
                if (!doIntersect) {
                    offsetLine(polyline, neededLength, offsetLines, isLeftTurn, arry);
                }
            }
            ret[(lastLine) ? 0 : isLeftTurn + 1] = arry[0];
        }
        return ret;
    }

    private void collectOffsetLines(Polyline polyline, java.util.ArrayList tempList, int pointCount,
            float neededLength) {
        // The index wraps so the last line runs from the final point back to point 0. Example:
        // with four points the lines are 0-1, 1-2, 2-3 and 3-0.
        for (int isLeftTurn = 0; isLeftTurn < pointCount; isLeftTurn++) {
            boolean lastLine = (isLeftTurn == pointCount - 1);
            // Line from the current point to the next one.
            LineSegment line = new LineSegment((PointF) polyline.getPoints().get_Item(
                    isLeftTurn), (PointF) polyline.getPoints().get_Item(
                    (lastLine) ? 0 : isLeftTurn + 1));
            // Now determine the direction of the outline stroke
            // based on the direction (clockwise or anti clockwise).
            boolean leftTurn = isLeftTurn((PointF) polyline.getPoints().get_Item(
                    isLeftTurn), (PointF) polyline.getPoints().get_Item(
                    (lastLine) ? 0 : isLeftTurn + 1));
            float offset = (leftTurn ? -neededLength : neededLength);
            line = line.offset(offset);
            msArrayList.add(tempList, line);
        }
    }

    /**
     * Widens path (<paramref name="sourcePath"/>) taking into account dashing
     * and adds resulting paths/outlines to <paramref name="sinkPaths"/> array.
     * @param sinkPaths Destination array to add widened paths to.
     * @param sourcePath Path object which is to be widened.
     */
    public static void addWidenedPathTo(ArrayList sinkPaths, StrokePath sourcePath) {
        new PathWidener().addWidenedPath(sinkPaths, sourcePath);
    }

    // Builds the curves from the source segment and the current curves.
    private void applyPenOutline() {
        BezierCurve[] resultCubicBezierCurves = CurveUtils.buildCurves((Polyline) context.getSourceSegment(),
                context.getCurrentCurves(), false);
        context.setCurves(resultCubicBezierCurves);
    }

    private void widenClosedFigure() {
        if (context.isClosed()) {
            alignEndpoints();
        } else {
            widenOpenFigure();
        }
    }

    private BezierCurve[] refineCurves(BezierCurve[] refineCurvesArray) {
        if (context.getSourceSegment() != null) {
            refineCurvesArray = context.isClosed() ? reverseSegments(refineCurvesArray)
                    : joinClosedCurves(refineCurvesArray);
        }
        return refineCurvesArray;
    }

    private void widenOpenFigure() {
        context.setResultCurves(CurveUtils.buildCurves(context.getBaseSegment(), context.getCurves(), true));
    }

    @Override
    public void visitCurves(CurveSegment2 curveSegments) {
        context.setVisitCount(context.getVisitCount() + 1);
        CurveSegment2[] result = widenCurveSegments(curveSegments, context.getStyle()
                .getWidth());
        context.getOutput().addCurves(result);
    }

    public static StrokePath widenPathByDistance(StrokePath sourcePath, float distance) {
        // This makes one band of width factor 1 placed at the given distance.
        return new PathWidener().widenPath(sourcePath, new WidthOffset(1, distance));
    }

    /**
     * Create new curves and subsequently new curve segments based on
     * generated bezier curves and original bezier curves. They are
     * used both to map the original strokeCurves to the new ones
     * and as actual new points in the canvas.
     */
    private CurveSegment2[] buildResultCurves(CurveSegment2 source,
            BezierCurve[] resultQuadraticBezierCurves) {
        // The output is index-aligned with the curves. The mapping records each curve against its
        // new segment and the source.
        CurveSegment2[] returnValue = new CurveSegment2[resultQuadraticBezierCurves.length];
        for (int index = 0; index < resultQuadraticBezierCurves.length; index++) {
            returnValue[index] = new CurveSegment2(
                    resultQuadraticBezierCurves[index].getStartPoint(),
                    resultQuadraticBezierCurves[index].getControlPoint(),
                    resultQuadraticBezierCurves[index].getEndPoint());

        }
        context.setCurveMapping(resultQuadraticBezierCurves, returnValue, source);
        return returnValue;
    }

    // distance determines by how many units should original source curve be
    // stretched or shortened.
    private BezierCurve offsetCurve(BezierCurve curve, float distance) {
        // Create two lines one from start point to control point
        // and second one from end point to controlpoint.
        BezierCurve resultQuadraticBezierCurve = new BezierCurve();
        LineSegment line1 = new LineSegment(curve.getStartPoint(), curve
                .getControlPoint());
        LineSegment line2 = new LineSegment(curve.getEndPoint(), curve
                .getControlPoint());

        // now move the lines to the start and end point
        LineSegment movedLine1 = line1.translate(curve.getStartPoint());
        LineSegment movedLine2 = line2.translate(curve.getEndPoint());

        PointF[] arry = new PointF[] { PointF.zero() };
        // Now determine the direction of the outline stroke
        // based on the direction (clockwise or anti clockwise).
        PointF newStartPoint, newEndPoint;

        // The start and end offsets are signed separately, so each end moves to the side given by
        // its own tangent.
        float diff = (isLeftTurn(curve.getStartPoint(), curve.getControlPoint()) ? -distance
                : distance);
        movedLine1.offsetPoint(curve.getStartPoint(), diff, arry);
        newStartPoint = arry[0];

        diff = (isLeftTurn(curve.getControlPoint(), curve.getEndPoint()) ? -distance
                : distance);
        movedLine2.offsetPoint(curve.getEndPoint(), diff, arry);
        newEndPoint = arry[0];

        PointF newControlPoint = computeJoinPoint(curve, line1, line2,
                newStartPoint, newEndPoint);
        resultQuadraticBezierCurve.setStartPoint(newStartPoint);
        resultQuadraticBezierCurve.setEndPoint(newEndPoint);
        resultQuadraticBezierCurve.setControlPoint(newControlPoint);
        return resultQuadraticBezierCurve;
    }

    @Override
    public void visitFigureEnd(FigureSegment pathFigure) {
        // The finished figure is stored on the context for later use.
        context.setFigure(pathFigure);
    }

    private void widenFigure() {
        if (context.isClosedFigure()) {
            widenClosedFigure();
        } else {
            widenFigureCurves();
        }
    }

    /**
     * Adds the closing point computed from the last curve and the point of
     * the degenerate outline to the output.
     */
    private void appendClosingLine(OffsetResult renderingResult, BezierCurve[] resultQuadraticBezierCurves) {
        PointF closingPoint = CurveUtils.computeClosingPoint(resultQuadraticBezierCurves, false,
                new PointF[]{
                resultQuadraticBezierCurves[resultQuadraticBezierCurves.length - 1].getControlPoint(),
                resultQuadraticBezierCurves[resultQuadraticBezierCurves.length - 1].getStartPoint()}, 
                renderingResult.getPoint());
        context.getOutput().addPoints(new PointF[] {closingPoint});
    }

    private BezierCurve[] joinClosedCurves(BezierCurve[] resultQuadraticBezierCurves) {
        OffsetResult renderingResult = CurveUtils.computeOutline(
                context.getCurves(), resultQuadraticBezierCurves, false);
        // For a degenerate outline only a closing point is emitted, and the input curves are
        // returned unchanged.
        if (renderingResult.isDegenerate()) {
            appendClosingLine(renderingResult, resultQuadraticBezierCurves);
            return resultQuadraticBezierCurves;
        }

        BezierCurve[] left = renderingResult.getLeftCurves();
        BezierCurve[] right = renderingResult.getRightCurves();

        // Set end point of the last left curve to the start point of the last right curve.
        left[left.length - 1].setEndPoint(right[right.length - 1]
                .getStartPoint());
        context.setResultCurves(left);

        // The caller's array is reused and overwritten when the lengths match.
        if (right.length != resultQuadraticBezierCurves.length) {
            resultQuadraticBezierCurves = new BezierCurve[right.length];
        }
        // reverse right curves and return them as recently updated.
        for (int index = 0; index < right.length; index++) {
            resultQuadraticBezierCurves[index] = right[right.length - 1 - index];
        }
        return resultQuadraticBezierCurves;
    }

    private Polyline widenPolylineN(Polyline source, int pointCount, float distance) {
        boolean originallyClosed = context.isOriginallyClosed();
        // If last point is the same position as the first point (point) treat
        // the figure as closed.
        if (PointUtils.samePoint((PointF) source.getPoints().get_Item(0),
                (PointF) source.getPoints().get_Item(pointCount - 1))) {
            originallyClosed = true;
            pointCount--;
        }
        // Step 1: Offset all lines
        java.util.ArrayList tempList = new java.util.ArrayList(pointCount);

        collectOffsetLines(source, tempList, pointCount, distance);
        LineSegment[] offsetLines = (LineSegment[])msArrayList.toArray(tempList, LineSegment.class);

        // Step 2: Find intersection between each visible offset line
        PointF[] points = computeOffsetPoints(source, offsetLines, distance,
                pointCount);

        Polyline widenPolyline = new Polyline(points);
        context.setClosed(originallyClosed);
        return widenPolyline;
    }

    private CurveSegment2[] widenCurveSegments(CurveSegment2 curveSegments,
            float distance) {

        BezierCurve[] curves = curveSegments.getBody().getCurves();
        BezierCurve[] quadraticBezierCurves = new BezierCurve[curves.length];
        for (int index = 0; index < curves.length; index++) {
            quadraticBezierCurves[index] = offsetCurve(curves[index], distance);
        }
        // Each curve is offset on its own, so the curves are normalized before the ends are joined
        // or reversed.
        CurveUtils.normalizeCurves(quadraticBezierCurves);
        quadraticBezierCurves = refineCurves(quadraticBezierCurves);
        return buildResultCurves(curveSegments, quadraticBezierCurves);
    }

    /**
     * Dash entries are fractions of the pen width, read in pairs as the start and end of one band
     * across the stroke. Any entry outside 0..1 or smaller than the one before makes this return
     * false, and the caller then keeps the path undashed. An odd trailing entry never closes a
     * band and adds nothing. Example: width 10 and dashes {0, 0.25, 0.5, 1} give bands (2.5,
     * -3.75) and (5, 2.5).
     */
    private static boolean computeDashOffsets(Pen2 pen, ArrayList widthOffsetArray) {
        float previous = 0;
        float offset = (pen.getWidth() / 2);
        boolean oddIndex = false;
        for (int index = 0; index < pen.getDashArray().length; ++index) {
            float current = pen.getDashArray()[index];
            if (current < 0 || current > 1 || current < previous) {
                return false;
            }
            if (oddIndex) {
                float dashWidth = (current - previous) * pen.getWidth();
                // The offset is the band's centre measured from the pen's centre line. Example:
                // width 10 and pair (0.5, 1) give 10 * 1.5 / 2 - 5 = 2.5.
                float dashOffset = (pen.getWidth() * (current + previous) / 2)
                        - offset;
                msArrayList.add(widthOffsetArray, new WidthOffset(dashWidth, dashOffset));
                oddIndex = false;
            } else {
                oddIndex = true;
            }
            previous = current;
        }
        return true;
    }

    // Splitting by dashed strokes.
    public static StrokePath[] splitPath(StrokePath sourcePath) {
        return new PathWidener().splitPathByDashes(sourcePath);
    }

    // Widen line with 2 points
    private Polyline widenLineSegment(Polyline polyline, float neededLength) {
        // Get both ends of the line (start and end point).
        PointF results[] = new PointF[] { PointF.zero() };

        LineSegment line = new LineSegment((PointF) polyline.getPoints().get_Item(0),
                (PointF) polyline.getPoints().get_Item(1));
        LineSegment newline = null;

        // Now determine the direction of the outline stroke
        // based on the direction (clockwise or anti clockwise).
        boolean direction = isLeftTurn((PointF) polyline.getPoints().get_Item(0),
                (PointF) polyline.getPoints().get_Item(1));
        // The offset side follows the segment direction. Example: for (0,0) to (10,0) isLeftTurn
        // is true, so the line moves by -neededLength.
        neededLength = (direction ? -neededLength : neededLength);
        newline = line.offset(neededLength);

        // Now create the lines through both end points.
        LineSegment startLine = line.translate((PointF) polyline.getPoints().get_Item(0));
        LineSegment endLine = line.translate((PointF) polyline.getPoints().get_Item(1));

        // Find crossing points starting from newly offset line.
        LineSegment.intersect(newline, startLine, results);
        PointF firstPoint = results[0];
        LineSegment.intersect(newline, endLine, results);
        PointF secondPoint = results[0];
        return new Polyline(new PointF[] { firstPoint, secondPoint });
    }

    /**
     * Returns true when the step points toward +x. For a vertical step it returns true only when y
     * decreases, and for a zero-length step it returns false. A reversed context flips the answer.
     * Example: (0,0) to (3,-1) gives true, and (0,0) to (0,2) gives false.
     */
    private boolean isLeftTurn(PointF point1, PointF point2) {
        float dx = point2.getX() - point1.getX();
        float dy = point2.getY() - point1.getY();
        if (context.isReversed()) {
            dx = -dx;
            dy = -dy;
        }
        if (dx != 0) {
            return (dx > 0 ? true : false);
        }
        return (dy < 0);
    }

    private StrokePath[] splitPathByDashes(StrokePath sourcePath) {
        // In every pass-through case the original path comes back as a single-element array.
        if (sourcePath.getPen() == null
                || sourcePath.getPen().getStyle() == 1) {
            return new StrokePath[] { sourcePath };
        }
        if (sourcePath.getPen().getDashArray() == null
                || sourcePath.getPen().getDashArray().length == 0
                || sourcePath.getPen().getDashArray() == EMPTY_FLOATS
                || (sourcePath.getPen().getDashArray().length == 2
                        && sourcePath.getPen().getDashArray()[0] == 0 && sourcePath
                        .getPen().getDashArray()[1] == 1)) {
            return new StrokePath[] { sourcePath };
        }
        if (sourcePath.getPen().getJoinType() == 2
                && sourcePath.getPen().getCapType() == 2) {
            return new StrokePath[] { sourcePath };
        }
        ArrayList dashArray = new ArrayList();
        if (!computeDashOffsets(sourcePath.getPen(), dashArray)) {
            return new StrokePath[] { sourcePath };
        }
        // Now go through all our dash patterns and generate the
        // pathSegments.
        pathSegments = new StrokePath[dashArray.size()];
        for (int index = 0; index < dashArray.size(); ++index) {
            WidthOffset offsets = (WidthOffset) dashArray.get(index);

            StrokePath widenedPath = widenPath(sourcePath, offsets);
            pathSegments[index] = widenedPath;
        }
        return pathSegments;
    }

    private void widenFigureCurves() {
        if (context.isClosed()) {
            applyPenOutline();
        } else {
            widenCurves();
        }
    }

    // Shape path outline shape has only one point. we need to
    // create the extension point based on current cursor position
    // which is approximated by last point on the canvas.
    private Polyline computeExtensionPoint(Polyline polyline) {
        PointF startDirectionPoint = PointF.zero();
        PointF endDirectionPoint = PointF.zero();
        // Use Previous Segment and Source Segment to calculate direction
        // of the path.
        if (context.getPreviousSegment() instanceof CurveSegment2) {
            startDirectionPoint = ((CurveSegment2) context.getPreviousSegment())
                    .getBody().getEndPoint();
            if (context.getSourceSegment() instanceof CurveSegment2) {
                endDirectionPoint = ((CurveSegment2) context.getSourceSegment())
                        .getBody().getEndPoint();
            }
        } else if (context.getPreviousSegment() instanceof Polyline) {
            PointF prevPoint = (PointF) ((Polyline) context.getPreviousSegment())
                    .getPoints()
                    .get_Item(
                            ((Polyline) context.getPreviousSegment())
                                    .getPoints().size() - 1);
            startDirectionPoint = prevPoint;
            if (context.getSourceSegment() instanceof Polyline) {
                prevPoint = (PointF) ((Polyline) context.getSourceSegment()).getPoints()
                        .get_Item(((Polyline) context.getSourceSegment())
                                .getPoints().size() - 1);
                endDirectionPoint = prevPoint;
            }
        }
        float dx = endDirectionPoint.getX() - startDirectionPoint.getX();
        float dy = endDirectionPoint.getY() - startDirectionPoint.getY();
        // Now using the angle of previous segment need to calculate
        // new point with distance relative to its original position.
        PointF start = (PointF) polyline.getPoints().get_Item(0);
        PointF point = new PointF(start.getX() + dx, start.getY()
                + dy);
        Polyline result = new Polyline(new PointF[] { point });
        return result;
    }
}
