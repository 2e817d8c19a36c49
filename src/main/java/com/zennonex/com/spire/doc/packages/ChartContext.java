package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the layout of one chart's labels works with: the chart space the chart was read into, the
 * chart, the plot origin, the canvas and plot sizes, and the shapes the layout makes. It is also
 * the render context of the labels, measuring their text from the chart's text properties.
 */
public class ChartContext implements RenderContext {

    private final ChartSpace chartSpace;
    private final ChartSeries chart;
    private final PointF origin;
    private final SizeF canvasSize;
    private final SizeF plotSize;
    private final List<Object> shapeList = new ArrayList<Object>();
    private final TextMeasurer textMeasurer = new TextMeasurer();
    private ChartStyle style;

    /**
     * @param chartSpace the chart space the chart was read into
     * @param chart the chart whose labels are laid out
     * @param origin the top-left corner of the plot area on the chart
     * @param canvasSize the size of the whole chart
     * @param plotSize the size of the plot area
     */
    public ChartContext(ChartSpace chartSpace, ChartSeries chart, PointF origin, SizeF canvasSize, SizeF plotSize) {
        // getStyle needs chartSpace and chart to be non-null; getLocale needs chartSpace.
        this.chartSpace = chartSpace;
        this.chart = chart;
        this.origin = origin;
        this.canvasSize = canvasSize;
        this.plotSize = plotSize;
    }

    /** The context the labels are drawn in: this one. */
    public RenderContext getRenderContext() {
        // Labels measure and draw through the same style and locale as the layout.
        return this;
    }

    public ChartSeries getChart() {
        return chart;
    }

    public PointF getOrigin() {
        return origin;
    }

    @Override
    public ChartSpace getChartSpace() {
        return chartSpace;
    }

    @Override
    public SizeF getCanvasSize() {
        return canvasSize;
    }

    @Override
    public SizeF getPlotSize() {
        return plotSize;
    }

    /** The shapes the layout has made (label nodes and leader lines), in order. */
    @Override
    public List<Object> getShapeList() {
        return shapeList;
    }

    @Override
    public TextMeasurer getTextMeasurer() {
        return textMeasurer;
    }

    /**
     * The chart's text properties over its text defaults, with their size and the brush of their
     * fill; the chart's label settings; and the chart space's default formats.
     */
    @Override
    public ChartStyle getStyle() {
        // Built on first use and kept; later changes to the chart space's text are not seen.
        if (style == null) {
            TextProperties font = chartSpace.getTextProperties();
            RunProperties rPr = font.getRunProperties();
            rPr.applyDefaults(chartSpace.getTextDefaults().getDefaultRunProperties());
            PropertiesCalculator calculator = chartSpace.getPropertiesCalculator();
            // With no properties calculator the brush is made without a style context.
            Brush brush = rPr.getFill().createBrush(calculator == null ? null : calculator.getStyleContext());
            DataLabels labels = chart.getLabels();
            // A chart without data labels gives the style null label properties.
            style = new ChartStyle(rPr.getSize(0f), new ChartStyle.Text(font, brush),
                    labels == null ? null : labels.getProperties(), calculator);
        }
        return style;
    }

    /** The language of the chart (lang), or the default locale when it names none. */
    @Override
    public Locale getLocale() {
        String language = chartSpace.getLanguage();
        // Worked out on each call; an ill-formed tag yields a partial or empty locale, not an
        // exception.
        return StringHelper.hasValue(language) ? Locale.forLanguageTag(language) : Locale.getDefault();
    }
}
