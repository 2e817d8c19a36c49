package com.zennonex.com.spire.doc.packages;

/** The outline (border) of a shape: whether it shows, its weight in points and line style. */
public class ShapeOutline {
    /**
     * A new outline shows, at 0.75 points, with line style 0.
     */
    private boolean visible = true;
    private double weight = 0.75;
    private int lineStyle;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double value) {
        weight = value;
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(int value) {
        lineStyle = value;
    }
}
