/*
 * Holds the settings of a chart's error bars: three integer codes, an end-cap flag, a fixed value,
 * and the plus and minus data with their shape properties.
 */
package com.zennonex.com.spire.doc.packages;

public class ErrorBars {
    private int errBarType;

    public int getErrBarType() {
        return errBarType;
    }

    public void setErrBarType(int value) {
        errBarType = value;
    }

    private int errDir;

    public int getErrDir() {
        return errDir;
    }

    public void setErrDir(int value) {
        errDir = value;
    }

    private int errValType;

    public int getErrValType() {
        return errValType;
    }

    public void setErrValType(int value) {
        errValType = value;
    }

    /**
     * Created with each instance and never replaced; callers fill it through its own setters
     * instead of swapping the object.
     */
    private final ErrorBarData minus = new ErrorBarData();

    public ErrorBarData getMinus() {
        return minus;
    }

    private boolean noEndCap;

    public boolean getNoEndCap() {
        return noEndCap;
    }

    public void setNoEndCap(boolean value) {
        noEndCap = value;
    }

    private final ErrorBarData plus = new ErrorBarData();

    public ErrorBarData getPlus() {
        return plus;
    }

    /**
     * Fixed for the life of the object, so changes are made on the returned instance.
     */
    private final ShapeProperties shapeProperties = new ShapeProperties();

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    private double value;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
