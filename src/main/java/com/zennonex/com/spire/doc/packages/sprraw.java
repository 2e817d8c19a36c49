package com.zennonex.com.spire.doc.packages;

/** An affine matrix: a Matrix with the operations of the drawing code. */
public class sprraw extends Matrix {
    public sprraw() {
    }

    public sprraw(float m11, float m12, float m21, float m22, float dx, float dy) {
        super(m11, m12, m21, m22, dx, dy);
    }

    /** The six values m11, m12, m21, m22, dx, dy. */
    public float[] spr___95() {
        // The translation is at indexes 4 and 5.
        return getElements();
    }

    /** The horizontal translation. */
    public float spr___19890() {
        return getTranslateX();
    }

    /** The vertical translation. */
    public float spr___21112() {
        return getTranslateY();
    }

    /** Prepends a translation. */
    public void spr___165(float dx, float dy) {
        translate(dx, dy);
    }

    /** Prepends a scaling. */
    public void spr___10754(float sx, float sy) {
        scale(sx, sy);
    }

    /** Prepends the other matrix: it is applied before this one. */
    public void spr_____18950(sprraw other) {
        // With this a scale by 2 and other a translation by (5, 0), the point (1, 0) goes to (6,
        // 0) and then to (12, 0).
        multiply(other);
    }
}
