package com.zennonex.com.spire.doc.packages;

/** A point of a TrueType glyph outline, on the curve or a control point off it. */
public class OutlinePoint {

    public PointF point;
    public boolean onCurve;

    public OutlinePoint(float x, float y, boolean onCurve) {
        // The point field is public, so changes to it show through getX and getY.
        this.point = new PointF(x, y);
        this.onCurve = onCurve;
    }

    public PointF getPoint() {
        return point;
    }

    public float getX() {
        return point.getX();
    }

    public float getY() {
        return point.getY();
    }

    public boolean isOnCurve() {
        return onCurve;
    }
}
