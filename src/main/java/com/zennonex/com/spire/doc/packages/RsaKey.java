package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.RSAKeyParameters;

/** An RSA public or private key: modulus and exponent. */
public class RsaKey extends RSAKeyParameters implements CipherParameterSet {

    public RsaKey(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        // isPrivate tells whether the exponent is a private or a public one.
        super(isPrivate, modulus, exponent);
    }
}
