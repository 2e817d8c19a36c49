package com.zennonex.com.spire.doc.packages;

import java.awt.geom.AffineTransform;

/** The affine matrix of PDF content rendering; a Matrix with inversion and AWT conversion. */
public class TransformMatrix extends Matrix {
    public TransformMatrix() {
    }

    public TransformMatrix(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY) {
        super(scaleX, shearY, shearX, scaleY, translateX, translateY);
    }

    /** A matrix with the same elements. */
    @Override
    public TransformMatrix copy() {
        float[] m = toArray();
        return new TransformMatrix(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    public static TransformMatrix fromAffineTransform(AffineTransform t) {
        // Each double is narrowed to float, so very large or very fine values lose precision.
        return new TransformMatrix((float) t.getScaleX(), (float) t.getShearY(), (float) t.getShearX(),
                (float) t.getScaleY(), (float) t.getTranslateX(), (float) t.getTranslateY());
    }

    public AffineTransform toAffineTransform() {
        float[] m = getElements();
        // The six elements are in the order AffineTransform's six-value constructor takes: scaleX,
        // shearY, shearX, scaleY, translateX, translateY.
        return new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    /** Replaces the matrix by its inverse; a singular matrix is left unchanged. */
    public void invert() {
        float[] m = getElements();
        // The products are taken in double, so two large floats keep their precision before the
        // zero test.
        double det = (double) m[0] * m[3] - (double) m[1] * m[2];
        // Only an exact zero counts as singular; a nearly singular matrix still inverts, to very
        // large elements.
        if (det == 0.0) {
            return;
        }
        double a = m[3] / det;
        double b = -m[1] / det;
        double c = -m[2] / det;
        double d = m[0] / det;
        // The new translation is minus the old one, mapped through the inverse linear part. For
        // example, (1, 0, 0, 1, 3, 0) inverts to (1, 0, 0, 1, -3, 0).
        double e = -(a * m[4] + c * m[5]);
        double f = -(b * m[4] + d * m[5]);
        setTransform((float) a, (float) b, (float) c, (float) d, (float) e, (float) f);
    }
}
