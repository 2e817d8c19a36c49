/*
 * Holds one glyph's metrics as seven plain doubles that are set and read one at a time, with no
 * checks and no values derived from one another. getAdvance and getAdvanceWidth read the same
 * field.
 */
package com.zennonex.com.spire.doc.packages;

/** The metrics of a glyph: advance, left-side bearing, top and bounding box. */
public class GlyphMetrics {

    private double advanceWidth;
    private double leftSideBearing;
    private double top;
    /**
     * The four box fields are independent: nothing keeps xMin at or below xMax, or yMin at or
     * below yMax, so a caller that sets only some of them gets zero for the rest.
     */
    private double xMin;
    private double yMin;
    private double xMax;
    private double yMax;

    public GlyphMetrics() {
    }

    public double getAdvanceWidth() {
        return advanceWidth;
    }

    public void setAdvanceWidth(double value) {
        advanceWidth = value;
    }

    /** Same as {@link #getAdvanceWidth()}. */
    public double getAdvance() {
        return advanceWidth;
    }

    public double getLeftSideBearing() {
        return leftSideBearing;
    }

    public void setLeftSideBearing(double value) {
        leftSideBearing = value;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double value) {
        top = value;
    }

    public double getXMin() {
        return xMin;
    }

    public void setXMin(double value) {
        xMin = value;
    }

    public double getYMin() {
        return yMin;
    }

    public void setYMin(double value) {
        yMin = value;
    }

    public double getXMax() {
        return xMax;
    }

    public void setXMax(double value) {
        xMax = value;
    }

    public double getYMax() {
        return yMax;
    }

    public void setYMax(double value) {
        yMax = value;
    }
}
