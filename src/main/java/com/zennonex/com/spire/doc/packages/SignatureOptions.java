/*
 * Builds an RSA public key from SignerOptions, with issuerName as the modulus and serialNumber as
 * the exponent; getKey returns null until addOptions has run.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

/** An RSA public key, set from its parameters. */
public class SignatureOptions {

    private PublicKey key;

    /** Takes the key parameters. */
    public void addOptions(SignerOptions options) throws GeneralSecurityException {
        // Signum 1 reads each array as unsigned, so a leading byte of 0x80 or more still gives a
        // positive number.
        this.key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                new BigInteger(1, options.issuerName), new BigInteger(1, options.serialNumber)));
    }

    PublicKey getKey() {
        return key;
    }
}
