package com.zennonex.com.spire.doc.packages;

/**
 * Makes the legend keys drawn beside label text: the small shape in the look of the series or
 * point the label belongs to.
 */
public final class MarkerFactory {

    /** The number of points of the polygon that stands for a circle or an ellipse. */
    private static final int ELLIPSE_POINTS = 36;

    private MarkerFactory() {
    }

    /**
     * The key of a line chart: a stretch of the series line and its marker symbol, a square.
     *
     * @param drawLine true to draw the line from lineStart to lineEnd
     * @param drawSymbol true to draw the symbol at symbolCenter
     * @param seriesIndex the index of the series, for its default colours
     */
    public static LabelNode createSymbolMarker(boolean drawLine, boolean drawSymbol, int seriesIndex, DataSource source,
            PointF lineStart, PointF lineEnd, PointF symbolCenter, RenderContext context) {
        LabelNode node = new LabelNode();
        if (drawLine) {
            node.add(shapeNode(Polyline.create(new PointF[] {lineStart, lineEnd}, false), seriesIndex, source, context));
        }
        if (drawSymbol) {
            // Half side is one twelfth of the horizontal line length: a 24-unit line gives half 2
            // and a 4-unit square.
            float half = Math.abs(lineEnd.getX() - lineStart.getX()) / 12f;
            // A line with no horizontal length falls back to a quarter of the font size: 12 points
            // gives half 3.
            if (half <= 0) {
                half = context.getStyle().fontSize / 4f;
            }
            Rectangle3 r = new Rectangle3(symbolCenter.getX() - half, symbolCenter.getY() - half, 2 * half, 2 * half);
            node.add(shapeNode(Polyline.create(PointUtils.toPoints(r), true), seriesIndex, source, context));
        }
        return node;
    }

    /** A round key centred on the point, as wide as a marker beside text of the chart's size. */
    public static LabelNode createPieMarker(int pointIndex, DataSource source, PointF center, RenderContext context) {
        // Radius is 0.6 of the font size: at 10 points the key is 12 wide.
        float radius = context.getStyle().fontSize * 0.6f;
        Rectangle3 r = new Rectangle3(center.getX() - radius, center.getY() - radius, 2 * radius, 2 * radius);
        return shapeNode(Polyline.create(ellipse(r), true), pointIndex, source, context);
    }

    /** A rectangular key filling the rectangle. */
    public static LabelNode createRectMarker(int index, DataSource source, Rectangle3 rect, RenderContext context) {
        return shapeNode(Polyline.create(PointUtils.toPoints(rect), true), index, source, context);
    }

    /** The key of a bubble chart: the ellipse inscribed in the rectangle; 3-D bubbles get the same flat key. */
    public static LabelNode createLabelMarker(int index, Boolean bubble3D, DataSource source, Rectangle3 rect, RenderContext context) {
        return shapeNode(Polyline.create(ellipse(rect), true), index, source, context);
    }

    private static LabelNode shapeNode(Polyline shape, int index, DataSource source, RenderContext context) {
        // Without source properties an empty ShapeProperties is applied, with the index passed as
        // well.
        ShapeProperties spPr = source != null && source.getShapeProperties() != null ? source.getShapeProperties() : new ShapeProperties();
        NumberFormatter.applyShapeProperties(shape, spPr, null, context.getStyle().getLeaderFormat(), index);
        // The points are copied to an array to find the bounding rectangle that becomes the node's
        // bounds.
        PointF[] points = new PointF[shape.getPoints().size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = (PointF) shape.getPoints().get(i);
        }
        LabelNode node = new LabelNode();
        node.setContent(shape, PointUtils.getBoundingRect(points));
        return node;
    }

    private static PointF[] ellipse(Rectangle3 r) {
        PointF[] points = new PointF[ELLIPSE_POINTS];
        float cx = r.getX() + r.getWidth() / 2;
        float cy = r.getY() + r.getHeight() / 2;
        for (int i = 0; i < ELLIPSE_POINTS; i++) {
            // 36 points, 10 degrees apart, starting at angle 0 on the right edge.
            double a = 2 * Math.PI * i / ELLIPSE_POINTS;
            points[i] = new PointF((float) (cx + r.getWidth() / 2 * Math.cos(a)), (float) (cy + r.getHeight() / 2 * Math.sin(a)));
        }
        return points;
    }
}
