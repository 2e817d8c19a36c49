package com.zennonex.com.spire.doc.packages;

/** The manual layout of a chart element: its place and size as fractions of the chart, and how they count. */
public class ManualLayout {
    /**
     * Only the x, y, w and h setters set this; the mode and target setters leave isEmpty true.
     */
    private boolean placed;

    /** True when the layout sets no place or size. */
    public boolean isEmpty() {
        return !placed;
    }

    /** The width (w). */
    public double getWidth() {
        return w;
    }

    /** The height (h). */
    public double getHeight() {
        return h;
    }

    /** How the width counts: 0 as the right edge, 1 as a size. */
    public int getWidthMode() {
        return wMode;
    }

    /** How the height counts: 0 as the bottom edge, 1 as a size. */
    public int getHeightMode() {
        return hMode;
    }

    private double h;

    public double getH() {
        return h;
    }

    public void setH(double value) {
        h = value;
        // Any value, 0 included, counts as placed.
        placed = true;
    }

    private int hMode;

    public int getHMode() {
        return hMode;
    }

    public void setHMode(int value) {
        hMode = value;
    }

    private int layoutTarget;

    public int getLayoutTarget() {
        return layoutTarget;
    }

    public void setLayoutTarget(int value) {
        layoutTarget = value;
    }

    private double w;

    public double getW() {
        return w;
    }

    public void setW(double value) {
        w = value;
        placed = true;
    }

    private int wMode;

    public int getWMode() {
        return wMode;
    }

    public void setWMode(int value) {
        wMode = value;
    }

    private double x;

    public double getX() {
        return x;
    }

    public void setX(double value) {
        x = value;
        placed = true;
    }

    private int xMode;

    public int getXMode() {
        return xMode;
    }

    public void setXMode(int value) {
        xMode = value;
    }

    private double y;

    public double getY() {
        return y;
    }

    public void setY(double value) {
        y = value;
        placed = true;
    }

    private int yMode;

    public int getYMode() {
        return yMode;
    }

    public void setYMode(int value) {
        yMode = value;
    }

    /** Same as {@link #getW()}. */
    public double getWidthValue() {
        return getW();
    }

    /** Same as {@link #getH()}. */
    public double getHeightValue() {
        return getH();
    }
}
