/*
 * Holds mutable scaling settings: a logarithm base, a maximum, a minimum and an orientation code.
 * Each starts at zero until its setter is called, and no setter checks or relates its value to the
 * others.
 */
package com.zennonex.com.spire.doc.packages;

public class Scaling {
    private double logBase;

    public double getLogBase() {
        return logBase;
    }

    public void setLogBase(double value) {
        logBase = value;
    }

    private double max;

    public double getMax() {
        return max;
    }

    public void setMax(double value) {
        max = value;
    }

    private double min;

    public double getMin() {
        return min;
    }

    public void setMin(double value) {
        min = value;
    }

    private int orientation;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int value) {
        orientation = value;
    }
}
