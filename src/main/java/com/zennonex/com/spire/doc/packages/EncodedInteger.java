/*
 * Wraps an ASN.1 ENUMERATED value: the BouncyCastle ASN1Enumerated goes to the EncodedPrimitive
 * base, and the BigInteger is kept for getValue.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Enumerated;

import java.math.BigInteger;

/** An ASN.1 ENUMERATED value. */
public class EncodedInteger extends EncodedPrimitive {

    private final BigInteger value;

    public EncodedInteger(int value) {
        this(BigInteger.valueOf(value));
    }

    private EncodedInteger(BigInteger value) {
        super(new ASN1Enumerated(value));
        this.value = value;
    }

    public BigInteger getValue() {
        return value;
    }

    /** The object as an enumerated value; null for null. */
    public static EncodedInteger getInstance(Object obj) {
        if (obj == null || obj instanceof EncodedInteger) {
            return (EncodedInteger) obj;
        }
        // Any other object is converted with toBc, read by BouncyCastle's
        // ASN1Enumerated.getInstance, and rebuilt from the value it gives.
        return new EncodedInteger(ASN1Enumerated.getInstance(toBc(obj)).getValue());
    }
}
