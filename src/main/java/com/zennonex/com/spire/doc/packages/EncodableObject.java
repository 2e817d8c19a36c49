package com.zennonex.com.spire.doc.packages;

/**
 * An ASN.1 structure. A subclass gives its encodable form by overriding one of
 * {@link #toASN1Primitive()}, {@link #toAsn1Object()} or {@link #getState()}; the others hand on to it.
 */
public abstract class EncodableObject extends Asn1Encodable {

    /**
     * A subclass must override one of these three. If it overrides none, the calls go round until
     * the stack overflows.
     */
    @Override
    public EncodedPrimitive toASN1Primitive() {
        return toAsn1Object();
    }

    public EncodedPrimitive toAsn1Object() {
        return getState();
    }

    public EncodedPrimitive getState() {
        return toASN1Primitive();
    }
}
