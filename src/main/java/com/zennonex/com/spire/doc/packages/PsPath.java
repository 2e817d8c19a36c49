package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * A path built with the PostScript path operators: a list of segments, each an operator
 * ('M' move, 'L' line, 'C' cubic curve, 'Z' close) with its points.
 */
public class PsPath {
    /** One segment of the path. */
    public static class Segment {
        private final char operator;
        private final PointF[] points;

        /**
         * The points array is kept as passed, and getPoints hands back that same array.
         */
        Segment(char operator, PointF... points) {
            this.operator = operator;
            this.points = points;
        }

        public char getOperator() {
            return operator;
        }

        public PointF[] getPoints() {
            return points;
        }
    }

    /**
     * Segments stay in the order they were added. getSegments returns this live list, not a copy.
     */
    private final List<Segment> segments = new List<Segment>();

    public void moveTo(float x, float y) {
        segments.add(new Segment('M', new PointF(x, y)));
    }

    public void lineTo(float x, float y) {
        segments.add(new Segment('L', new PointF(x, y)));
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        segments.add(new Segment('C', new PointF(x1, y1), new PointF(x2, y2), new PointF(x3, y3)));
    }

    public void closePath() {
        // A close segment has no points, so converters write only its operator.
        segments.add(new Segment('Z'));
    }

    public List<Segment> getSegments() {
        return segments;
    }
}
