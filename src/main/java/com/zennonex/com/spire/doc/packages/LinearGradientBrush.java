package com.zennonex.com.spire.doc.packages;

/** A brush of colours that change along a line (an axial shading). It is placed by its own transform. */
public class LinearGradientBrush extends StrokeShape {

    private Matrix transform = new Matrix();

    public LinearGradientBrush() {
    }

    public Matrix getTransform() {
        // Copies on the way in and out keep callers from changing the brush through a shared
        // matrix.
        return transform.copy();
    }

    public void setTransform(Matrix value) {
        transform = value.copy();
    }

    /** Combines the matrix with the transform: order 1 applies it after the transform, 0 before. */
    public void multiplyTransform(Matrix matrix, int order) {
        // Changes the held matrix in place.
        transform.concatenate(matrix, order);
    }

    @Override
    public Object deepClone() {
        LinearGradientBrush copy = new LinearGradientBrush();
        // The clone gets its own matrix, so later changes to one brush leave the other alone.
        copy.transform = transform.copy();
        return copy;
    }
}
