/*
 * Holds the chart-level settings of one chart as plain fields, each with a getter and setter:
 * whether the automatic title was deleted, the back wall, side wall and floor formats, the 3-D
 * view, how blanks are shown, the format set, legend, title, plot area and two visibility flags.
 * Nothing is computed or checked. Each value is stored and handed back as given, so booleans start
 * false, the int starts 0 and objects start null until a setter runs.
 */
package com.zennonex.com.spire.doc.packages;

public class ChartFormat {
    private boolean autoTitleDeleted;

    public boolean getAutoTitleDeleted() {
        return autoTitleDeleted;
    }

    public void setAutoTitleDeleted(boolean value) {
        autoTitleDeleted = value;
    }

    /**
     * backWall, floor and sideWall share the SeriesValues type but are separate fields, so setting
     * one leaves the others unchanged.
     */
    private SeriesValues backWall;

    public SeriesValues getBackWall() {
        return backWall;
    }

    public void setBackWall(SeriesValues value) {
        backWall = value;
    }

    private View3D chartOptions;

    public View3D getChartOptions() {
        return chartOptions;
    }

    public void setChartOptions(View3D value) {
        chartOptions = value;
    }

    /**
     * Stored as a raw int with no range check, so any value passed in is kept as is.
     */
    private int displayBlanksAs;

    public int getDisplayBlanksAs() {
        return displayBlanksAs;
    }

    public void setDisplayBlanksAs(int value) {
        displayBlanksAs = value;
    }

    private SeriesValues floor;

    public SeriesValues getFloor() {
        return floor;
    }

    public void setFloor(SeriesValues value) {
        floor = value;
    }

    private FormatSet formatSet;

    public FormatSet getFormatSet() {
        return formatSet;
    }

    public void setFormatSet(FormatSet value) {
        formatSet = value;
    }

    private Legend legend;

    public Legend getLegend() {
        return legend;
    }

    public void setLegend(Legend value) {
        legend = value;
    }

    private boolean plotVisibleOnly;

    public boolean getPlotVisibleOnly() {
        return plotVisibleOnly;
    }

    public void setPlotVisibleOnly(boolean value) {
        plotVisibleOnly = value;
    }

    private boolean showDataLabelsOverMax;

    public boolean getShowDataLabelsOverMax() {
        return showDataLabelsOverMax;
    }

    public void setShowDataLabelsOverMax(boolean value) {
        showDataLabelsOverMax = value;
    }

    private SeriesValues sideWall;

    public SeriesValues getSideWall() {
        return sideWall;
    }

    public void setSideWall(SeriesValues value) {
        sideWall = value;
    }

    private Title title;

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title value) {
        title = value;
    }

    private PlotArea plotArea;

    public PlotArea getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(PlotArea value) {
        plotArea = value;
    }
}
