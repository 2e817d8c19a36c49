package com.zennonex.com.spire.doc.packages;

/**
 * Both bar formats are created once and never replaced. Gap width starts at 0 and show at false.
 */
public class UpDownBars {
    private final ShapeProperties downBars = new ShapeProperties();

    public ShapeProperties getDownBars() {
        return downBars;
    }

    private int gapWidth;

    public int getGapWidth() {
        return gapWidth;
    }

    public void setGapWidth(int value) {
        gapWidth = value;
    }

    private boolean show;

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean value) {
        show = value;
    }

    private final ShapeProperties upBars = new ShapeProperties();

    public ShapeProperties getUpBars() {
        return upBars;
    }
}
