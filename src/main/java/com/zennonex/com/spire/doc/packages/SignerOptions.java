package com.zennonex.com.spire.doc.packages;

/** The parameters of an RSA public key: modulus (issuerName) and exponent (serialNumber), unsigned big-endian. */
public class SignerOptions {

    /**
     * SignatureOptions reads both arrays as unsigned, so neither needs a leading sign byte.
     */
    public byte[] issuerName;
    public byte[] serialNumber;
}
