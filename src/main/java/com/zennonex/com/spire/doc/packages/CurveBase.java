package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/** An elliptic curve y^2 = x^3 + ax + b over a finite field. */
public abstract class CurveBase {

    protected FieldElement a;
    protected FieldElement b;
    protected BigInteger order;
    protected BigInteger cofactor;
    /**
     * Which values a curve accepts here is decided by isValidCoordinateSystem.
     */
    protected int coordinateSystem;

    /** The size of the field elements in bits. */
    public abstract int getFieldSize();

    public abstract FieldElement createFieldElement(BigInteger x);

    public abstract CurveBase cloneCurve();

    /**
     * zs holds the coordinates beyond x and y that the coordinate system uses.
     */
    public abstract CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression);

    public abstract CurvePoint createPoint(FieldElement x, FieldElement y, boolean withCompression);

    /** The point at infinity. */
    public abstract CurvePoint getInfinity();

    public abstract boolean isValidCoordinateSystem(int coordinateSystem);
}
