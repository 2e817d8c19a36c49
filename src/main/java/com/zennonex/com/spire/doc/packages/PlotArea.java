/*
 * Holds a chart's plot area: the chart format passed in, and series and axes in insertion order.
 * It also holds its own shape properties and an optional manual layout and data table, which are
 * null until set. The lists are returned live, so callers can also add through them; no nulls or
 * duplicates are checked.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The plot area of a chart: its charts, axes, layout and data table. */
public class PlotArea {

    private final ChartFormat chartFormat;
    private final List<ChartSeries> seriesList = new ArrayList<ChartSeries>();
    private final List<ChartAxis> axes = new ArrayList<ChartAxis>();
    /**
     * Created with the area and never replaced, so callers change it in place.
     */
    private final ShapeProperties format = new ShapeProperties();
    private ManualLayout layout;
    private DataTable2 dataTable;

    public PlotArea(ChartFormat chartFormat) {
        this.chartFormat = chartFormat;
    }

    public ChartFormat getChartFormat() {
        return chartFormat;
    }

    public List<ChartSeries> getSeriesList() {
        return seriesList;
    }

    public void addSeries(ChartSeries series) {
        seriesList.add(series);
    }

    public List<ChartAxis> getAxes() {
        return axes;
    }

    public void addAxis(ChartAxis axis) {
        axes.add(axis);
    }

    public ShapeProperties getFormat() {
        return format;
    }

    public ManualLayout getLayout() {
        return layout;
    }

    public void setLayout(ManualLayout value) {
        layout = value;
    }

    public DataTable2 getDataTable() {
        return dataTable;
    }

    public void setDataTable(DataTable2 value) {
        dataTable = value;
    }
}
