package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBitString;

/** The signature value of a package, written as a BIT STRING. */
public class SignatureKey implements Handler {
    private final DERBitString value;

    public SignatureKey(byte[] signature) {
        // The whole byte array becomes the bit string, with no unused bits in the last byte.
        this.value = new DERBitString(signature);
    }

    @Override
    public ASN1Primitive toEncodable() {
        return value;
    }
}
