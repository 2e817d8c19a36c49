package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;

/** An encoded ASN.1 value, held as BouncyCastle holds it. */
public class EncodedPrimitive extends Asn1Primitive {

    /**
     * Wraps any BouncyCastle value; subclasses pass in the object they build.
     */
    public EncodedPrimitive(ASN1Encodable value) {
        super(value);
    }
}
