package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHValidationParameters;

/** Diffie-Hellman domain parameters: prime p, generator g, subgroup order q, cofactor j. */
public class DhParameters extends DHParameters {

    public DhParameters(BigInteger p, BigInteger g, BigInteger q, BigInteger j, DHValidationParameters validation) {
        // Adds nothing to the Bouncy Castle base class. The five values are passed on in the same
        // order.
        super(p, g, q, j, validation);
    }
}
