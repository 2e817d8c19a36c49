package com.zennonex.com.spire.doc.packages;

/** A bar chart with its two axes. */
public class BarSeries extends ChartSeries implements BarChart {

    private final ChartAxis firstAxis = new ChartAxis();
    private final ChartAxis secondAxis = new ChartAxis();

    public BarSeries(int type) {
        super(type);
        // The category axis starts at position 0 (left, vertical) and the value axis at position 1
        // (bottom, horizontal).
        firstAxis.setPosition(0);
        AxisReader.updatePosition(firstAxis);
        secondAxis.setPosition(1);
        AxisReader.updatePosition(secondAxis);
    }

    /** The category axis. */
    public ChartAxis getFirstAxis() {
        return firstAxis;
    }

    /** The value axis. */
    public ChartAxis getSecondAxis() {
        return secondAxis;
    }

    /** The bar direction (barDir, property 14): 1 for columns, 0 for bars. */
    @Override
    public int getOrientation() {
        Object direction = getProperties().get(14);
        // A missing or non-Integer barDir reads as 1, columns.
        return direction instanceof Integer ? ((Integer) direction).intValue() : 1;
    }

    /** The grouping (property 11): 0 clustered, 1 percent stacked, 2 stacked, 3 standard. */
    @Override
    public int getStackMode() {
        Object grouping = getProperties().get(11);
        // A missing or non-Integer grouping reads as 0, clustered.
        return grouping instanceof Integer ? ((Integer) grouping).intValue() : 0;
    }
}
