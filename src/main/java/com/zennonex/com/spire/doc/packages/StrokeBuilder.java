package com.zennonex.com.spire.doc.packages;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/** Makes Java2D strokes from the settings of a pen. */
public final class StrokeBuilder {

    /**
     * No instances; every method is static.
     */
    private StrokeBuilder() {
    }

    /** A stroke with mitred joins, as used to fill the outline of a line. */
    public static Stroke createFilled(float width, int endCap, int startCap, int dashCap, float miterLimit,
            float[] dash, float dashOffset, AffineTransform penTransform, AffineTransform ctm, int minWidth) {
        // Join code 0 gives the outline mitred joins, and no effects are passed.
        return create(width, endCap, startCap, dashCap, miterLimit, dash, dashOffset, 0, penTransform, ctm, minWidth, null);
    }

    /**
     * A stroke of the width, line caps (0 flat, 1 square, 2 round, 3 triangle, 16-20 anchors),
     * join (0 miter, 1 bevel, 2 round, 3 clipped miter) and dash pattern. The pen transform
     * shapes the nib; a width the ctm makes thinner than minWidth device units is widened.
     */
    public static Stroke create(float width, int endCap, int startCap, int dashCap, float miterLimit, float[] dash,
            float dashOffset, int lineJoin, AffineTransform penTransform, AffineTransform ctm, int minWidth,
            Graphics effects) {
        // BasicStroke rejects a negative width, so a negative width is drawn as zero.
        float w = Math.max(width, 0f);
        if (ctm != null && minWidth > 0) {
            // The square root of the determinant's absolute value is the ctm's mean scale, and abs
            // keeps a flipped ctm positive. With a scale of 0.5 on both axes the determinant is
            // 0.25 and the scale 0.5, so width 1 is 0.5 device units; with minWidth 1 it becomes
            // 2.
            double scale = Math.sqrt(Math.abs(ctm.getDeterminant()));
            // A singular ctm gives scale 0 and leaves the width alone, which avoids a division by
            // zero.
            if (scale > 0 && w * scale < minWidth) {
                w = (float) (minWidth / scale);
            }
        }
        int join;
        switch (lineJoin) {
            case 1:
                join = BasicStroke.JOIN_BEVEL;
                break;
            case 2:
                join = BasicStroke.JOIN_ROUND;
                break;
            // Codes 0, 3 and any other code become a plain miter, since Java2D has no clipped
            // miter.
            default:
                join = BasicStroke.JOIN_MITER;
        }
        // BasicStroke throws on an empty, negative or all-zero dash array, so such a pattern draws
        // solid and its offset is dropped.
        float[] pattern = validDash(dash) ? dash : null;
        // BasicStroke throws on a miter limit below 1.
        BasicStroke basic = new BasicStroke(w, toCap(startCap, endCap), join, Math.max(1f, miterLimit), pattern,
                pattern != null ? dashOffset : 0f);
        if (penTransform == null || penTransform.isIdentity()) {
            return basic;
        }
        // The inverse is computed once here, not once per shape.
        try {
            return new TransformedStroke(basic, penTransform, penTransform.createInverse());
        } catch (NoninvertibleTransformException e) {
            return basic;
        }
    }

    private static boolean validDash(float[] dash) {
        if (dash == null || dash.length == 0) {
            return false;
        }
        // A negative entry fails at once, and a NaN entry makes the sum NaN, which fails the final
        // test.
        float sum = 0f;
        for (float d : dash) {
            if (d < 0f) {
                return false;
            }
            sum += d;
        }
        return sum > 0f;
    }

    /** Java2D has one cap for both ends: the start cap wins when it is not flat. */
    private static int toCap(int startCap, int endCap) {
        int cap = capOf(startCap);
        // Start 0 with end 2 gives round, and start 1 with end 2 gives square.
        return cap != BasicStroke.CAP_BUTT ? cap : capOf(endCap);
    }

    private static int capOf(int lineCap) {
        // Anchors 17 and 18 draw as square and round, while 16, 19, 20, the triangle (3) and
        // unknown codes draw flat.
        switch (lineCap) {
            case 1:
            case 17:
                return BasicStroke.CAP_SQUARE;
            case 2:
            case 18:
                return BasicStroke.CAP_ROUND;
            default:
                return BasicStroke.CAP_BUTT;
        }
    }

    /** Strokes with a nib shaped by a transform. */
    private static final class TransformedStroke implements Stroke {
        private final Stroke stroke;
        private final AffineTransform transform;
        private final AffineTransform inverse;

        TransformedStroke(Stroke stroke, AffineTransform transform, AffineTransform inverse) {
            this.stroke = stroke;
            this.transform = transform;
            this.inverse = inverse;
        }

        @Override
        public Shape createStrokedShape(Shape shape) {
            // The path is mapped into pen space, stroked with a round nib and mapped back. A
            // transform that doubles x therefore gives a nib twice as wide across as it is tall.
            return transform.createTransformedShape(stroke.createStrokedShape(inverse.createTransformedShape(shape)));
        }
    }
}
