/*
 * Stores a built-in unit code, a custom unit value and a label as three independent fields; no
 * setter checks a value or clears another.
 */
package com.zennonex.com.spire.doc.packages;

public class DisplayUnits {
    private int builtInUnit;

    public int getBuiltInUnit() {
        return builtInUnit;
    }

    public void setBuiltInUnit(int value) {
        builtInUnit = value;
    }

    private double customUnit;

    public double getCustomUnit() {
        return customUnit;
    }

    public void setCustomUnit(double value) {
        customUnit = value;
    }

    /**
     * Null until setLabel is called.
     */
    private DisplayUnitsLabel label;

    public DisplayUnitsLabel getLabel() {
        return label;
    }

    public void setLabel(DisplayUnitsLabel value) {
        label = value;
    }
}
