package com.zennonex.com.spire.doc.packages;

import java.util.List;

/** A chart of a plot area as the chart helpers see it: its kind, settings, series and categories. */
public interface ChartModel {

    /** The kind of chart, 0 (area) to 15 (bubble) in the order of the chart elements. */
    int getChartType();

    /** The settings of the chart by property id (9 gap depth, 10 gap width, 11 grouping). */
    ChartSeries.Properties getProperties();

    /** True for a bar chart, flat or 3-D. */
    boolean isBarChart();

    /** The series of the chart ({@link ValueList}), in their order. */
    List<ValueList> getSeries();

    /** The number of categories: the most values any series holds. */
    int getCategoryCount();
}
