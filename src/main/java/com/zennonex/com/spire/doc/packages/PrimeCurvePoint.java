/*
 * A point on a prime-field curve that passes its curve, coordinates, optional extra coordinates
 * and compression flag to CurvePoint; the two-coordinate constructors also require x and y to be
 * both null or both set.
 */
package com.zennonex.com.spire.doc.packages;

/** A point of a curve over a prime field, in affine or projective coordinates. */
public class PrimeCurvePoint extends CurvePoint {

    public PrimeCurvePoint(CurveBase curve, FieldElement x, FieldElement y) {
        this(curve, x, y, false);
    }

    public PrimeCurvePoint(CurveBase curve, FieldElement x, FieldElement y, boolean withCompression) {
        // An empty array means no extra z coordinates are given.
        this(curve, x, y, new FieldElement[0], withCompression);
        // The check runs after the superclass constructor has received the values; both null or
        // both non-null pass.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
    }

    public PrimeCurvePoint(CurveBase curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs, withCompression);
    }
}
