/*
 * Turns a request body and an optional signature into one DER sequence, encoding each part through
 * its own toEncodable call.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/** A package request (RFC 6960 OCSPRequest): SEQUENCE { body, [0] EXPLICIT signature OPTIONAL }. */
public class PackageResult implements Handler {
    private final DocumentPackage body;
    private final RequestSignature signature;

    public PackageResult(DocumentPackage body, RequestSignature signature) {
        this.body = body;
        this.signature = signature;
    }

    @Override
    public ASN1Primitive toEncodable() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(body.toEncodable());
        // A null signature leaves the body as the only element, so an unsigned request encodes as
        // a one-element sequence.
        if (signature != null) {
            v.add(new DERTaggedObject(true, 0, signature.toEncodable()));
        }
        return new DERSequence(v);
    }
}
