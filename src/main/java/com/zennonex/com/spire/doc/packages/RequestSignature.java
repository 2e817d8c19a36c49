/*
 * Encodes the signature as a DER sequence with the algorithm first, then the signature value, then
 * the certificates, which are optional.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * The signature of a package request (RFC 6960 Signature): SEQUENCE { algorithm, signature BIT
 * STRING, [0] EXPLICIT SEQUENCE OF certificates OPTIONAL }.
 */
public class RequestSignature implements Handler {
    private final SignatureKey signature;
    private final PropertyStore algorithm;
    private final PartListView certificates;

    public RequestSignature(SignatureKey signature, PropertyStore algorithm) {
        this(signature, algorithm, null);
    }

    public RequestSignature(SignatureKey signature, PropertyStore algorithm, PartListView certificates) {
        this.signature = signature;
        this.algorithm = algorithm;
        this.certificates = certificates;
    }

    @Override
    public ASN1Primitive toEncodable() {
        // The elements are added in the field order of the ASN.1 structure; reordering them would
        // produce an encoding that decoders of that structure reject.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(algorithm.toEncodable());
        v.add(signature.toEncodable());
        // The two-argument constructor leaves the certificates null, so the tagged element is then
        // omitted entirely.
        if (certificates != null) {
            // Passing true makes the tag explicit, so the certificate sequence is wrapped inside
            // tag 0.
            v.add(new DERTaggedObject(true, 0, certificates.toEncodable()));
        }
        return new DERSequence(v);
    }
}
