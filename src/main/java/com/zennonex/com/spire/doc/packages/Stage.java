/*
 * Wraps another value under a context-specific tag, so it can be nested in an ASN.1 SEQUENCE and
 * encoded as DER.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERTaggedObject;

/** A context-specific tagged value: [tagNo], explicit or implicit. */
public class Stage implements Handler {

    private final boolean explicit;
    private final int tagNo;
    private final Handler value;

    public Stage(boolean explicit, int tagNo, Handler value) {
        this.explicit = explicit;
        this.tagNo = tagNo;
        this.value = value;
    }

    @Override
    public ASN1Primitive toEncodable() {
        // The inner value is encoded again on each call; explicit keeps its own tag inside,
        // implicit replaces it.
        return new DERTaggedObject(explicit, tagNo, value.toEncodable());
    }
}
