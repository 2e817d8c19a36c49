package com.zennonex.com.spire.doc.packages;

/** Makes the chart of a chart element. */
public final class ChartSeriesFactory {

    private ChartSeriesFactory() {
    }

    /** A chart of the given kind; bar charts (10 and 11) get their axes. */
    public static ChartSeries create(int type) {
        // Only 10 and 11 get the bar kind; any other value, even one outside 0 to 15, gives a
        // plain chart.
        if (type == 10 || type == 11) {
            return new BarSeries(type);
        }
        return new ChartSeries(type);
    }
}
