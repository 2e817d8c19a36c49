package com.zennonex.com.spire.doc.packages;

/**
 * A path drawn on a page: the box it covers and the matrix that places its fill.
 */
public class PathObject extends StrokeShape {
    private final Rectangle3 bounds;
    private final AffineMatrix matrix;

    public PathObject(Rectangle3 bounds) {
        this(bounds, new AffineMatrix());
    }

    public PathObject(Rectangle3 bounds, AffineMatrix matrix) {
        this.bounds = bounds;
        // Stored by reference; mergePath changes this matrix, which the caller may still hold.
        this.matrix = matrix;
    }

    public Rectangle3 getBounds() {
        return bounds;
    }

    public float getHeight() {
        return bounds.getHeight();
    }

    /** The matrix that places the fill of the path. */
    public AffineMatrix getMatrix() {
        // The live matrix, not a copy.
        return matrix;
    }

    /** Combines the given matrix into the matrix of the path. */
    public void mergePath(AffineMatrix value) {
        matrix.concatenate(value);
    }

    @Override
    public Object deepClone() {
        AffineMatrix copy = new AffineMatrix();
        copy.copyFrom(matrix);
        // Bounds and matrix are both copied, so the clone shares neither.
        return new PathObject(new Rectangle3(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()), copy);
    }
}
