package com.zennonex.com.spire.doc.packages;

/**
 * The pen of a stroke path: width, style (1 solid), dash array as positions along the width
 * (0 to 1, pairs give the parts to draw), join type and cap type (2 round).
 */
public class Pen2 {
    private final float width;
    private final int style;
    private final float[] dashArray;
    private final int joinType;
    private final int capType;

    public Pen2(float width, int style, float[] dashArray, int joinType, int capType) {
        this.width = width;
        this.style = style;
        // The array is kept as given, so later changes to it show through getDashArray.
        this.dashArray = dashArray;
        this.joinType = joinType;
        this.capType = capType;
    }

    public float getWidth() {
        return width;
    }

    public int getStyle() {
        return style;
    }

    public float[] getDashArray() {
        return dashArray;
    }

    public int getJoinType() {
        return joinType;
    }

    public int getCapType() {
        return capType;
    }
}
