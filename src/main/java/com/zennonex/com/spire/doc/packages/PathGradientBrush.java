package com.zennonex.com.spire.doc.packages;

/** A brush of colours that change from a centre outwards (a radial shading). It is placed by its own transform. */
public class PathGradientBrush extends StrokeShape {

    private Matrix transform = new Matrix();

    public PathGradientBrush() {
    }

    public Matrix getTransform() {
        // Copied in and out, so callers never share the brush's matrix.
        return transform.copy();
    }

    public void setTransform(Matrix value) {
        transform = value.copy();
    }

    /** Combines the matrix with the transform: order 1 applies it after the transform, 0 before. */
    public void multiplyTransform(Matrix matrix, int order) {
        // Changes the brush's own matrix in place.
        transform.concatenate(matrix, order);
    }

    @Override
    public Object deepClone() {
        PathGradientBrush copy = new PathGradientBrush();
        // The clone gets its own matrix.
        copy.transform = transform.copy();
        return copy;
    }
}
