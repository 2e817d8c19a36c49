package com.zennonex.com.spire.doc.packages;

/**
 * What a renderer knows while it draws: for text, the anchor point, the font width and height
 * and the text matrix; for charts, the chart, canvas and plot sizes and the shapes made.
 * A context answers only what it has: the other queries throw UnsupportedOperationException.
 */
public interface RenderContext {

    /**
     * These defaults let a context override only the queries it answers. Callers must know the
     * kind of context they hold or catch UnsupportedOperationException.
     */
    default PointF getAnchor() {
        throw new UnsupportedOperationException("This context has no text anchor.");
    }

    /**
     * Setting the anchor is refused the same way as reading it.
     */
    default void setAnchor(PointF anchor) {
        throw new UnsupportedOperationException("This context has no text anchor.");
    }

    default float getWidth() {
        throw new UnsupportedOperationException("This context has no font width.");
    }

    default float getHeight() {
        throw new UnsupportedOperationException("This context has no font height.");
    }

    default Matrix getTextMatrix() {
        throw new UnsupportedOperationException("This context has no text matrix.");
    }

    default ChartSpace getChartSpace() {
        throw new UnsupportedOperationException("This context has no chart.");
    }

    default SizeF getCanvasSize() {
        throw new UnsupportedOperationException("This context has no canvas.");
    }

    default SizeF getPlotSize() {
        throw new UnsupportedOperationException("This context has no plot area.");
    }

    /**
     * The returned list is whatever the implementing context keeps.
     */
    default java.util.List<Object> getShapeList() {
        throw new UnsupportedOperationException("This context keeps no shapes.");
    }

    default TextMeasurer getTextMeasurer() {
        throw new UnsupportedOperationException("This context measures no text.");
    }

    default ChartStyle getStyle() {
        throw new UnsupportedOperationException("This context has no chart style.");
    }

    default java.util.Locale getLocale() {
        throw new UnsupportedOperationException("This context has no language.");
    }
}
