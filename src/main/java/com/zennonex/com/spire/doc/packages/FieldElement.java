package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/** An element of the finite field a curve is defined over. */
public abstract class FieldElement {

    /**
     * Every concrete element must give its value as a BigInteger.
     */
    public abstract BigInteger toBigInteger();
}
