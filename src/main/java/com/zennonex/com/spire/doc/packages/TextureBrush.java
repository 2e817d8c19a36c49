package com.zennonex.com.spire.doc.packages;

/** A brush that repeats an image (a tiling pattern). It is placed by its own transform. */
public class TextureBrush extends StrokeShape {

    private Matrix transform = new Matrix();

    public TextureBrush() {
    }

    public Matrix getTransform() {
        return transform.copy();
    }

    public void setTransform(Matrix value) {
        // A null value throws.
        transform = value.copy();
    }

    /** Combines the matrix with the transform: order 1 applies it after the transform, 0 before. */
    public void multiplyTransform(Matrix matrix, int order) {
        transform.concatenate(matrix, order);
    }

    @Override
    public Object deepClone() {
        TextureBrush copy = new TextureBrush();
        // Only the transform is carried to the clone; everything else keeps the values a new brush
        // starts with.
        copy.transform = transform.copy();
        return copy;
    }
}
