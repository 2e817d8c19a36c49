package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * A certificate template (RFC 4211 CertTemplate): a SEQUENCE of optional fields tagged [0] to
 * [9].
 */
public class Pipeline implements Handler {

    private final ASN1Primitive sequence;

    private Pipeline(ASN1Primitive sequence) {
        this.sequence = sequence;
    }

    public static Pipeline of(StageList fields) {
        // The fields are turned into a sequence once; the result is fixed afterwards.
        return new Pipeline(fields.toEncodable());
    }

    @Override
    public ASN1Primitive toEncodable() {
        return sequence;
    }
}
