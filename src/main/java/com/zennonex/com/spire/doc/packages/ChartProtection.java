/*
 * Holds five chart protection flags (chart object, data, formatting, selection, user interface) as
 * plain booleans, each with a getter and setter. All start false.
 */
package com.zennonex.com.spire.doc.packages;

public class ChartProtection {
    /**
     * Each setter writes only its own field, so the flags are independent and can be set in any
     * order.
     */
    private boolean chartObject;

    public boolean getChartObject() {
        return chartObject;
    }

    public void setChartObject(boolean value) {
        chartObject = value;
    }

    private boolean data;

    public boolean getData() {
        return data;
    }

    public void setData(boolean value) {
        data = value;
    }

    private boolean formatting;

    public boolean getFormatting() {
        return formatting;
    }

    public void setFormatting(boolean value) {
        formatting = value;
    }

    private boolean selection;

    public boolean getSelection() {
        return selection;
    }

    public void setSelection(boolean value) {
        selection = value;
    }

    private boolean userInterface;

    public boolean getUserInterface() {
        return userInterface;
    }

    public void setUserInterface(boolean value) {
        userInterface = value;
    }
}
