package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.x9.X9ECParameters;

/** The domain parameters of a named elliptic curve. */
public class RegisteredParameters extends X9ECParameters {

    public RegisteredParameters(X9ECParameters parameters) {
        // The curve, base point entry, order, cofactor and seed are taken over as they are.
        super(parameters.getCurve(), parameters.getBaseEntry(), parameters.getN(), parameters.getH(),
                parameters.getSeed());
    }
}
