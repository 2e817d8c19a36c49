package com.zennonex.com.spire.doc.packages;

/** What the layout of one chart's labels works with: the render context, the chart and the plot origin. */
public class ChartContext {

    private final RenderContext renderContext;
    private final ChartSeries chart;
    private final PointF origin;

    /**
     * @param renderContext the context the chart is drawn in
     * @param chart the chart whose labels are laid out
     * @param origin the top-left corner of the plot area on the chart
     */
    public ChartContext(RenderContext renderContext, ChartSeries chart, PointF origin) {
        this.renderContext = renderContext;
        this.chart = chart;
        this.origin = origin;
    }

    public RenderContext getRenderContext() {
        return renderContext;
    }

    public ChartSeries getChart() {
        return chart;
    }

    public PointF getOrigin() {
        return origin;
    }
}
