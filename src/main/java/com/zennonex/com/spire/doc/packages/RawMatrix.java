package com.zennonex.com.spire.doc.packages;

/** The six values of an affine matrix as they are stored in a file. */
public class RawMatrix extends Matrix {

    /**
     * The parameters take the order the six values have in the file.
     */
    public RawMatrix(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY) {
        super(scaleX, shearY, shearX, scaleY, translateX, translateY);
    }

    /** The values in the order scaleX, shearY, shearX, scaleY, translateX, translateY. */
    public float[] getValues() {
        return toArray();
    }
}
