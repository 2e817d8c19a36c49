package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/** An elliptic curve over the prime field of order q. */
public abstract class AbstractPrimeCurve extends CurveBase {

    /**
     * The order of the prime field the curve's coordinates lie in, stored as given.
     */
    protected final BigInteger q;

    protected AbstractPrimeCurve(BigInteger q) {
        this.q = q;
    }
}
