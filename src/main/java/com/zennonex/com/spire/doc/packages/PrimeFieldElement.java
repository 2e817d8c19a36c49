/*
 * Wraps a BigInteger as a field element: the constructor rejects null and negative values, and
 * toBigInteger returns that same instance unchanged.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/** An element of the prime field of {@link PrimeFieldCurve}. */
public class PrimeFieldElement extends FieldElement {

    private final BigInteger x;

    public PrimeFieldElement(BigInteger x) {
        if (x == null || x.signum() < 0) {
            throw new IllegalArgumentException("x value invalid for field element");
        }
        this.x = x;
    }

    @Override
    public BigInteger toBigInteger() {
        return x;
    }
}
