/*
 * Wraps a Bouncy Castle tagged object. It is either built from the explicit flag, the tag number
 * and an object converted by toBc, or taken as given; toBcTagged hands it out.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.DERTaggedObject;

/** A DER context-tagged object, explicit or implicit. */
public class DerTaggedObject extends Asn1TaggedObject {

    private final org.bouncycastle.asn1.ASN1TaggedObject tagged;

    public DerTaggedObject(boolean explicit, int tagNo, Object obj) {
        this.tagged = new DERTaggedObject(explicit, tagNo, toBc(obj));
    }

    /**
     * Stores the given tagged object as is.
     */
    DerTaggedObject(org.bouncycastle.asn1.ASN1TaggedObject tagged) {
        this.tagged = tagged;
    }

    @Override
    org.bouncycastle.asn1.ASN1TaggedObject toBcTagged() {
        return tagged;
    }
}
