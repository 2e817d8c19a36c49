package com.zennonex.com.spire.doc.packages;

/**
 * A 2D affine matrix held as the six values (scaleX, shearY, shearX, scaleY, translateX, translateY):
 * x' = scaleX * x + shearX * y + translateX, y' = shearY * x + scaleY * y + translateY.
 * Every operation goes through the getters and setTransform so that subclasses holding the values
 * elsewhere behave the same.
 */
public class Matrix {

    /**
     * The fields are named by row and column of the 2x3 matrix, and the defaults form the
     * identity.
     */
    private float m00 = 1f;
    private float m10;
    private float m01;
    private float m11 = 1f;
    private float m02;
    private float m12;

    public Matrix() {
    }

    /**
     * The arguments come in the same order as AffineTransform's six-value constructor, column by
     * column.
     */
    public Matrix(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY) {
        this.m00 = scaleX;
        this.m10 = shearY;
        this.m01 = shearX;
        this.m11 = scaleY;
        this.m02 = translateX;
        this.m12 = translateY;
    }

    public float getScaleX() {
        return m00;
    }

    public float getShearY() {
        return m10;
    }

    public float getShearX() {
        return m01;
    }

    public float getScaleY() {
        return m11;
    }

    public float getTranslateX() {
        return m02;
    }

    public float getTranslateY() {
        return m12;
    }

    public void setTransform(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY) {
        this.m00 = scaleX;
        this.m10 = shearY;
        this.m01 = shearX;
        this.m11 = scaleY;
        this.m02 = translateX;
        this.m12 = translateY;
    }

    public void setIdentity() {
        setTransform(1f, 0f, 0f, 1f, 0f, 0f);
    }

    /** The six values in the order scaleX, shearY, shearX, scaleY, translateX, translateY. */
    /** The length of the transformed unit x vector: how much the matrix scales along x. */
    public float getScaleFactor() {
        // Only the x axis counts: scaleX 3 and shearY 4 give 5.
        return (float) Math.hypot(getScaleX(), getShearY());
    }

    public float[] toArray() {
        return new float[] { getScaleX(), getShearY(), getShearX(), getScaleY(), getTranslateX(), getTranslateY() };
    }

    public float[] getElements() {
        return toArray();
    }

    /** Moves the origin: the translation is applied before this transform. */
    public void translate(float tx, float ty) {
        float[] m = toArray();
        // The offset is mapped through the linear part, so on a matrix that scales by 2,
        // translate(3, 0) adds 6 to translateX.
        setTransform(m[0], m[1], m[2], m[3], m[0] * tx + m[2] * ty + m[4], m[1] * tx + m[3] * ty + m[5]);
    }

    /** Translates; order 0 applies the translation before this transform, order 1 after it. */
    public void translate(float tx, float ty, int order) {
        // Any order other than 1 counts as 0.
        concatenate(new Matrix(1, 0, 0, 1, tx, ty), order);
    }

    /** Scales the axes: the scaling is applied before this transform. */
    public void scale(float sx, float sy) {
        float[] m = toArray();
        // Scales the x and y columns. The translation stays, since it applies after the scaling.
        // The identity with scale(2, 3) gives [2, 0, 0, 3, 0, 0].
        setTransform(m[0] * sx, m[1] * sx, m[2] * sy, m[3] * sy, m[4], m[5]);
    }

    /** Rotates by the angle in degrees about the point; the rotation is applied before this transform. */
    public void rotateAt(float degrees, PointF center) {
        double r = Math.toRadians(degrees);
        float cos = (float) Math.cos(r);
        float sin = (float) Math.sin(r);
        float cx = center.getX();
        float cy = center.getY();
        // Moving the center to the origin, rotating and moving back are folded into one matrix, so
        // the center point stays fixed.
        Matrix rotation = new Matrix(cos, sin, -sin, cos, cx - cx * cos + cy * sin, cy - cx * sin - cy * cos);
        concatenate(rotation, 0);
    }

    /** Drops the translation part. */
    public void clearTranslation() {
        float[] m = toArray();
        setTransform(m[0], m[1], m[2], m[3], 0f, 0f);
    }

    /** this = this x other: the other transform is applied first. */
    public void concatenate(Matrix other) {
        concatenate(other, 0);
    }

    /**
     * Combines with another transform. Order 0 applies the other transform first (prepend),
     * order 1 applies it after this one (append).
     */
    public void concatenate(Matrix other, int order) {
        // Any order other than 1 prepends.
        float[] first = order == 1 ? toArray() : other.toArray();
        float[] second = order == 1 ? other.toArray() : toArray();
        float[] r = combine(first, second);
        setTransform(r[0], r[1], r[2], r[3], r[4], r[5]);
    }

    /** Prepends the other transform: it is applied before this one. */
    public void multiply(Matrix other) {
        concatenate(other, 0);
    }

    /** The transform that applies first, then second. */
    private static float[] combine(float[] f, float[] s) {
        // Translating by (1, 0) first and then scaling by 2 gives a translateX of 2, because the
        // second transform also scales the first one's translation.
        return new float[] {
            s[0] * f[0] + s[2] * f[1],
            s[1] * f[0] + s[3] * f[1],
            s[0] * f[2] + s[2] * f[3],
            s[1] * f[2] + s[3] * f[3],
            s[0] * f[4] + s[2] * f[5] + s[4],
            s[1] * f[4] + s[3] * f[5] + s[5] };
    }

    public void transform(float inX, float inY, float[] outX, float[] outY) {
        // outX and outY need at least one element; only index 0 is written.
        outX[0] = getScaleX() * inX + getShearX() * inY + getTranslateX();
        outY[0] = getShearY() * inX + getScaleY() * inY + getTranslateY();
    }

    public void deltaTransform(float inX, float inY, float[] outX, float[] outY) {
        // Leaves out the translation, for vectors and distances rather than points.
        outX[0] = getScaleX() * inX + getShearX() * inY;
        outY[0] = getShearY() * inX + getScaleY() * inY;
    }

    public void inverseTransform(float inX, float inY, float[] outX, float[] outY) {
        float x = inX - getTranslateX();
        float y = inY - getTranslateY();
        // A singular matrix (det 0) gives infinities or NaN; nothing throws.
        float det = getScaleX() * getScaleY() - getShearX() * getShearY();
        outX[0] = (getScaleY() * x - getShearX() * y) / det;
        outY[0] = (getScaleX() * y - getShearY() * x) / det;
    }

    /** Transforms the points in place. */
    public void transformPoints(PointF[] points) {
        float[] x = new float[1];
        float[] y = new float[1];
        for (PointF p : points) {
            // Each point's x and y are both read before either is set.
            transform(p.getX(), p.getY(), x, y);
            p.setX(x[0]);
            p.setY(y[0]);
        }
    }

    public void copyFrom(Matrix other) {
        setTransform(other.getScaleX(), other.getShearY(), other.getShearX(), other.getScaleY(),
                other.getTranslateX(), other.getTranslateY());
    }

    public Matrix copy() {
        // Always a plain Matrix, even when called on a subclass.
        return new Matrix(getScaleX(), getShearY(), getShearX(), getScaleY(), getTranslateX(), getTranslateY());
    }

    /** The same transform as an AffineTransform2. */
    public Object getNativeMatrix() {
        // A new object on each call; later changes to this matrix do not reach it.
        return new AffineTransform2(getScaleX(), getShearY(), getShearX(), getScaleY(), getTranslateX(), getTranslateY());
    }

    /**
     * Holds nothing to release.
     */
    public void dispose() {
    }

    @Override
    public String toString() {
        return "[" + getScaleX() + ", " + getShearY() + ", " + getShearX() + ", " + getScaleY() + ", "
                + getTranslateX() + ", " + getTranslateY() + "]";
    }
}
