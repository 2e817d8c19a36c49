package com.zennonex.com.spire.doc.packages;

/** A bar chart with its two axes. */
public class BarSeries extends ChartSeries {

    private final ChartAxis firstAxis = new ChartAxis();
    private final ChartAxis secondAxis = new ChartAxis();

    public BarSeries(int type) {
        super(type);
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
}
