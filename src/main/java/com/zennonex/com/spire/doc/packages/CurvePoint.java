package com.zennonex.com.spire.doc.packages;

/** A point of an elliptic curve; null coordinates stand for the point at infinity. */
public abstract class CurvePoint {

    protected final CurveBase curve;
    protected final FieldElement x;
    protected final FieldElement y;
    protected final FieldElement[] zs;
    protected final boolean withCompression;

    /**
     * Keeps the caller's zs array itself, so later changes to that array show in the point.
     */
    protected CurvePoint(CurveBase curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
        this.withCompression = withCompression;
    }
}
