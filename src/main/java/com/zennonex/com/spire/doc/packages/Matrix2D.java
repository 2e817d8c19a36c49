package com.zennonex.com.spire.doc.packages;

/** A 2D affine transform of glyph outlines. */
public class Matrix2D extends Matrix {

    public Matrix2D() {
        super();
    }

    public Matrix2D(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY) {
        super(scaleX, shearY, shearX, scaleY, translateX, translateY);
    }

    /** Scales the axes; order 0 applies the scaling before this transform, order 1 after it. */
    public void scale(float sx, float sy, int order) {
        // Any order other than 1 prepends the scaling.
        concatenate(new Matrix(sx, 0f, 0f, sy, 0f, 0f), order);
    }

    /** Transforms the point in place. */
    public void transformPoint(PointF point) {
        float x = point.getX();
        // Both coordinates are read first, so the new x does not feed into the new y.
        float y = point.getY();
        point.setX(getScaleX() * x + getShearX() * y + getTranslateX());
        point.setY(getShearY() * x + getScaleY() * y + getTranslateY());
    }
}
