package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;

/** An ASN.1 INTEGER value. */
public final class Asn1Integer {

    private final BigInteger value;

    private Asn1Integer(BigInteger value) {
        this.value = value;
    }

    /** Reads the INTEGER from a parsed ASN.1 element or its DER bytes. */
    public static Asn1Integer from(Object obj) {
        if (obj instanceof Asn1Integer) {
            // An Asn1Integer is returned as is.
            return (Asn1Integer) obj;
        }
        // Everything else goes to BouncyCastle, which throws IllegalArgumentException for input it
        // cannot read.
        return new Asn1Integer(ASN1Integer.getInstance(obj).getValue());
    }

    public BigInteger getValue() {
        return value;
    }
}
