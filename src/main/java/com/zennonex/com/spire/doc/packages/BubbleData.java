/*
 * Holds a bubble's centre point and diameter, set once at construction, with no checks or derived
 * values.
 */
package com.zennonex.com.spire.doc.packages;

/** A drawn bubble: its centre and diameter. */
public class BubbleData {

    private final PointF center;
    private final float diameter;

    public BubbleData(PointF center, float diameter) {
        this.center = center;
        this.diameter = diameter;
    }

    public PointF getCenter() {
        return center;
    }

    public float getDiameter() {
        return diameter;
    }
}
