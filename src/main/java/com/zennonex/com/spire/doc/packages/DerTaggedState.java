package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;

/** A DER value carried under a tag of a key agreement. */
public class DerTaggedState extends Asn1Primitive {

    public DerTaggedState(ASN1Encodable value) {
        // The value goes to Asn1Primitive unchanged.
        super(value);
    }
}
