/*
 * Applies the same sequence of operations to an AffineMatrix and an AffineTransform, and compares
 * them after each step. Every step changes both objects in place, so each later check also depends
 * on all the earlier steps.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.AffineTransform;
import org.junit.jupiter.api.Test;

/** Checks the matrix against java.awt.geom.AffineTransform as the oracle. */
class AffineMatrixTest {

    /**
     * Compares the six values in AWT's getMatrix order (m00, m10, m01, m11, m02, m12) with
     * toArray, then maps the point (3, -2) through both. The 1e-4 tolerance absorbs the float
     * precision of the matrix.
     */
    private static void assertSame(AffineTransform expected, Matrix actual) {
        double[] e = new double[6];
        expected.getMatrix(e);
        float[] a = actual.toArray();
        for (int i = 0; i < 6; i++) {
            assertEquals(e[i], a[i], 1e-4, "value " + i);
        }
        float[] x = new float[1];
        float[] y = new float[1];
        // One-element arrays receive the transformed x and y.
        actual.transform(3, -2, x, y);
        double[] p = new double[2];
        expected.transform(new double[] { 3, -2 }, 0, p, 0, 1);
        assertEquals(p[0], x[0], 1e-4);
        assertEquals(p[1], y[0], 1e-4);
    }

    @Test
    void concatenatesRotatesScalesAndInvertsLikeAwt() {
        // Arguments follow the same order as the AffineTransform constructor on the next line.
        AffineMatrix m = new AffineMatrix(1.5f, 0.5f, -0.25f, 2, 3, -6);
        AffineTransform j = new AffineTransform(1.5, 0.5, -0.25, 2, 3, -6);

        // Plain concatenate must match AWT concatenate, where the new matrix acts on points first.
        m.concatenate(new AffineMatrix(0, 2, -1, 0, 7, 2));
        j.concatenate(new AffineTransform(0, 2, -1, 0, 7, 2));
        assertSame(j, m);

        // With the second argument 1, concatenate must match preConcatenate, where the new matrix
        // acts after the current one.
        m.concatenate(new AffineMatrix(2, 0, 0, 3, 4, 1), 1);
        j.preConcatenate(new AffineTransform(2, 0, 0, 3, 4, 1));
        assertSame(j, m);

        // rotateAt takes degrees and a pivot point, while AWT rotate takes radians, hence the
        // conversion.
        m.rotateAt(90, new PointF(1, 2));
        j.rotate(Math.toRadians(90), 1, 2);
        assertSame(j, m);

        m.scale(2, -0.5f);
        j.scale(2, -0.5);
        assertSame(j, m);

        m.translate(4, 5);
        j.translate(4, 5);
        assertSame(j, m);

        float[] x = new float[1];
        float[] y = new float[1];
        // AWT's inverseTransform throws a checked exception for a singular matrix, which the test
        // turns into a failure.
        m.inverseTransform(5, -7, x, y);
        double[] back = new double[2];
        try {
            j.inverseTransform(new double[] { 5, -7 }, 0, back, 0, 1);
        } catch (java.awt.geom.NoninvertibleTransformException e) {
            throw new AssertionError(e);
        }
        assertEquals(back[0], x[0], 1e-4);
        assertEquals(back[1], y[0], 1e-4);

        // The copy is taken before setIdentity, so the check shows that it does not share state
        // with m.
        Matrix copy = m.copy();
        m.setIdentity();
        assertSame(j, copy);
        assertSame(new AffineTransform(), m);
    }
}
