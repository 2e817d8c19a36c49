/*
 * Holds the settings of one chart trendline as plain fields with getters and setters, with no
 * checking or conversion of the values it is given.
 */
package com.zennonex.com.spire.doc.packages;

public class Trendline {
    /**
     * Like the other number fields, starts at 0 until set; the boolean fields start false, and
     * name and trendlineLabel stay null unless a setter gives them a value.
     */
    private double backward;

    public double getBackward() {
        return backward;
    }

    public void setBackward(double value) {
        backward = value;
    }

    private boolean dispEq;

    public boolean getDispEq() {
        return dispEq;
    }

    public void setDispEq(boolean value) {
        dispEq = value;
    }

    private boolean dispRSqr;

    public boolean getDispRSqr() {
        return dispRSqr;
    }

    public void setDispRSqr(boolean value) {
        dispRSqr = value;
    }

    private double forward;

    public double getForward() {
        return forward;
    }

    public void setForward(double value) {
        forward = value;
    }

    private double intercept;

    public double getIntercept() {
        return intercept;
    }

    public void setIntercept(double value) {
        intercept = value;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    private int order;

    public int getOrder() {
        return order;
    }

    public void setOrder(int value) {
        order = value;
    }

    private int period;

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int value) {
        period = value;
    }

    /**
     * Created with the trendline and never replaced, so getShapeProperties always returns the same
     * non-null instance; callers change shape settings on that instance, since there is no setter.
     */
    private final ShapeProperties shapeProperties = new ShapeProperties();

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    private TrendlineLabel trendlineLabel;

    public TrendlineLabel getTrendlineLabel() {
        return trendlineLabel;
    }

    /**
     * Stores the given label itself, null included.
     */
    public void setTrendlineLabel(TrendlineLabel value) {
        trendlineLabel = value;
    }

    private int trendlineType;

    public int getTrendlineType() {
        return trendlineType;
    }

    public void setTrendlineType(int value) {
        trendlineType = value;
    }
}
