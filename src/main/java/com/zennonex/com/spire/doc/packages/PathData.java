package com.zennonex.com.spire.doc.packages;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * The transform of a pen. Operations with an order argument prepend the new transform for order 0
 * (it applies first) and append it for order 1.
 */
public class PathData {
    private AffineTransform transform;

    public PathData() {
        this.transform = new AffineTransform();
    }

    public PathData(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY) {
        this.transform = new AffineTransform(scaleX, shearY, shearX, scaleY, translateX, translateY);
    }

    private PathData(AffineTransform transform) {
        // Copied so that no two PathData objects ever share a transform.
        this.transform = new AffineTransform(transform);
    }

    public PathData copy() {
        return new PathData(transform);
    }

    /** A copy of the transform. */
    public AffineTransform getTransform() {
        return new AffineTransform(transform);
    }

    /** The values scaleX, shearY, shearX, scaleY, translateX, translateY. */
    public float[] getMatrix() {
        double[] m = new double[6];
        transform.getMatrix(m);
        // Same order as AffineTransform.getMatrix: m00, m10, m01, m11, m02, m12.
        return new float[] { (float) m[0], (float) m[1], (float) m[2], (float) m[3], (float) m[4], (float) m[5] };
    }

    /** True when the transform is not the identity. */
    public boolean hasSegments() {
        return !transform.isIdentity();
    }

    /** True when the transform can be inverted. */
    public boolean isValid() {
        try {
            // Fails when the determinant is zero, for example after scaling by 0.
            transform.createInverse();
            return true;
        } catch (NoninvertibleTransformException e) {
            return false;
        }
    }

    /** Combines the other transform with this one. */
    public void append(PathData other, int order) {
        combine(other.transform, order);
    }

    /** Rotates by the angle in degrees, in the given order. */
    public void appendSegment(float angle, int order) {
        combine(AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
    }

    /** Rotates by the angle in degrees (prepended). */
    public void close(float angle) {
        appendSegment(angle, 0);
    }

    /** Scales (prepended). */
    public void lineTo(float sx, float sy) {
        // AffineTransform.scale concatenates, the same as order 0.
        transform.scale(sx, sy);
    }

    /** Scales in the given order. */
    public void appendCurve(float sx, float sy, int order) {
        combine(AffineTransform.getScaleInstance(sx, sy), order);
    }

    /** Translates (prepended). */
    public void moveTo(float dx, float dy) {
        transform.translate(dx, dy);
    }

    /** Translates in the given order. */
    public void appendArc(float dx, float dy, int order) {
        combine(AffineTransform.getTranslateInstance(dx, dy), order);
    }

    public void reset() {
        transform.setToIdentity();
    }

    /** Takes the values of the other transform. */
    public void replaceWith(PathData other) {
        // Copies the values; the two objects keep separate transforms.
        transform.setTransform(other.transform);
    }

    /** Gives the target the values of this transform. */
    public void copyTo(PathData target) {
        target.transform.setTransform(transform);
    }

    private void combine(AffineTransform other, int order) {
        // Order 1 preconcatenates, so other applies after this transform; any other value
        // concatenates, so other applies first. Example: with translate(10, 0) and a 90 degree
        // rotation at order 0, (1, 0) goes to (10, 1); at order 1 it goes to (0, 11).
        if (order == 1) {
            transform.preConcatenate(other);
        } else {
            transform.concatenate(other);
        }
    }
}
