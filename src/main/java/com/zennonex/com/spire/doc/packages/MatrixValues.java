package com.zennonex.com.spire.doc.packages;

/** Six affine matrix values: scaleX, shearY, shearX, scaleY, translateX, translateY. */
public class MatrixValues extends Matrix {

    /**
     * Adds nothing to Matrix; the arguments keep its constructor order.
     */
    public MatrixValues(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY) {
        super(scaleX, shearY, shearX, scaleY, translateX, translateY);
    }
}
