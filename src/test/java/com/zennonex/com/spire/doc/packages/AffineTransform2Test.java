/*
 * Both sides are built from the same six values, given matching operations and compared by their
 * values and the image of one point through assertSame. The STARTS rows put rotation,
 * concatenation, scaling and inversion through identity, translation, scale, shear and general
 * matrices, so each matrix kind the class may track is entered and left. AWT always gets radians
 * where AffineTransform2 takes degrees, and a trailing order argument of 1 is matched by
 * preConcatenate, the new step acting after the existing transform.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

/** Checks the transform against java.awt.geom.AffineTransform as the oracle. */
class AffineTransform2Test {

    /**
     * Rows follow the AWT constructor order m00, m10, m01, m11, m02, m12, so the last two values
     * are the translation.
     */
    private static final float[][] STARTS = {
        { 1, 0, 0, 1, 0, 0 },      // identity
        { 1, 0, 0, 1, 5, -3 },     // translation
        { 2, 0, 0, 0.5f, 0, 0 },   // scale
        { 2, 0, 0, 3, 4, 1 },      // scale and translation
        { 0, 2, -1, 0, 0, 0 },     // shear only
        { 0, 2, -1, 0, 7, 2 },     // shear and translation
        { 1.5f, 0.5f, -0.25f, 2, 0, 0 },
        { 1.5f, 0.5f, -0.25f, 2, 3, -6 } };

    private static AffineTransform2 ours(float[] m) {
        return new AffineTransform2(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    private static AffineTransform awt(float[] m) {
        return new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    /** Same values, and the same image of a point (which goes through the tracked matrix type). */
    private static void assertSame(AffineTransform expected, AffineTransform2 actual, String what) {
        double[] e = new double[6];
        // The loop relies on getValues listing its floats in the same order getMatrix fills e.
        expected.getMatrix(e);
        float[] a = actual.getValues();
        for (int i = 0; i < 6; i++) {
            // The 1e-4 tolerance covers float rounding against AWT's doubles.
            assertEquals(e[i], a[i], 1e-4, what + " value " + i);
        }
        // Both probe coordinates are nonzero so every value affects the image; the identity turned
        // 90 degrees maps (3, -2) to (2, 3).
        Point2D p = expected.transform(new Point2D.Double(3, -2), null);
        PointF q = actual.transformPoint(new PointF(3, -2));
        assertEquals(p.getX(), q.getX(), 1e-4, what + " x");
        assertEquals(p.getY(), q.getY(), 1e-4, what + " y");
    }

    @Test
    void rotatesLikeAwtIncludingQuarterTurns() {
        // Quarter and half turns make sine and cosine exactly 0 or plus or minus 1, while 30 and
        // -135 give general matrices.
        float[] angles = { 90, -90, 270, -270, 180, 30, -135 };
        for (float[] start : STARTS) {
            for (float deg : angles) {
                AffineTransform2 t = ours(start);
                AffineTransform j = awt(start);
                t.rotate(deg);
                j.rotate(Math.toRadians(deg));
                assertSame(j, t, "rotate " + deg);
                // the type left by the rotation must carry on through later operations
                t.translate(2, 1);
                j.translate(2, 1);
                assertSame(j, t, "rotate " + deg + " then translate");

                t = ours(start);
                j = awt(start);
                // With 1 the rotation acts after the start matrix, which AWT states by
                // pre-concatenating.
                t.rotateBy(deg, 1);
                j.preConcatenate(AffineTransform.getRotateInstance(Math.toRadians(deg)));
                assertSame(j, t, "rotate appended " + deg);

                t = ours(start);
                j = awt(start);
                // With 0 the rotation about (1, 2) acts on points before the start matrix, as
                // AWT's anchored rotate does.
                t.rotateAt(deg, new PointF(1, 2), 0);
                j.rotate(Math.toRadians(deg), 1, 2);
                assertSame(j, t, "rotate about a point " + deg);

                t = ours(start);
                j = awt(start);
                t.rotateAt(deg, new PointF(1, 2), 1);
                j.preConcatenate(AffineTransform.getRotateInstance(Math.toRadians(deg), 1, 2));
                assertSame(j, t, "rotate about a point appended " + deg);
            }
        }
    }

    @Test
    void concatenatesAndScalesLikeAwt() {
        for (float[] first : STARTS) {
            for (float[] second : STARTS) {
                AffineTransform2 t = ours(first);
                AffineTransform j = awt(first);
                t.concatenate(ours(second), 0);
                j.concatenate(awt(second));
                assertSame(j, t, "concatenate");

                t = ours(first);
                j = awt(first);
                t.concatenate(ours(second), 1);
                j.preConcatenate(awt(second));
                assertSame(j, t, "append");
            }
            // setScale is compared with AWT scale, so it composes with the start matrix rather
            // than replacing it.
            AffineTransform2 t = ours(first);
            AffineTransform j = awt(first);
            t.setScale(2, -3);
            j.scale(2, -3);
            assertSame(j, t, "scale");

            t = ours(first);
            j = awt(first);
            t.scale(2, -3, 1);
            j.preConcatenate(AffineTransform.getScaleInstance(2, -3));
            assertSame(j, t, "scale appended");
        }
    }

    @Test
    void invertsLikeAwt() throws Exception {
        for (float[] start : STARTS) {
            assertSame(awt(start).createInverse(), ours(start).invert(), "invert");
        }
        // Here 1 * 4 - 2 * 2 = 0, so the matrix has no inverse and invert must throw.
        assertThrows(IllegalStateException.class, () -> ours(new float[] { 1, 2, 2, 4, 0, 0 }).invert());
    }

    @Test
    void transformsPointArraysLikeAwt() {
        float[] m = STARTS[7];
        PointF[] pts = { new PointF(0, 0), new PointF(1, 2), new PointF(-4, 3) };
        // transformPoints overwrites the array in place, so results are read back from pts.
        ours(m).transformPoints(pts);
        double[] src = { 0, 0, 1, 2, -4, 3 };
        double[] dst = new double[6];
        awt(m).transform(src, 0, dst, 0, 3);
        float[] got = { pts[0].getX(), pts[0].getY(), pts[1].getX(), pts[1].getY(), pts[2].getX(), pts[2].getY() };
        for (int i = 0; i < 6; i++) {
            assertEquals(dst[i], got[i], 1e-4);
        }
    }

    @Test
    void boundsARotatedRectangleByAllFourCorners() {
        AffineTransform2 t = new AffineTransform2();
        // Turned 45 degrees, corners (10, 0), (0, 10) and (10, 10) go to about (7.07, 7.07),
        // (-7.07, 7.07) and (0, 14.14); bounding only (0, 0) and (10, 10) would give zero width in
        // x.
        t.rotate(45);
        Rectangle3 got = t.transformRect(new Rectangle3(0, 0, 10, 10));
        Rectangle2D want = AffineTransform.getRotateInstance(Math.toRadians(45))
                .createTransformedShape(new Rectangle2D.Float(0, 0, 10, 10)).getBounds2D();
        assertEquals(want.getMinX(), got.getMinX(), 1e-4);
        assertEquals(want.getMinY(), got.getMinY(), 1e-4);
        assertEquals(want.getMaxX(), got.getMaxX(), 1e-4);
        assertEquals(want.getMaxY(), got.getMaxY(), 1e-4);
    }

    @Test
    void roundTripsARawMatrix() {
        RawMatrix raw = new RawMatrix(2, 0.5f, -0.25f, 3, 4, -6);
        // The float arrays are compared with no tolerance, so the round trip must keep all six
        // values exactly.
        assertArrayEquals(raw.getValues(), new AffineTransform2(raw).toRawMatrix().getValues());
    }
}
