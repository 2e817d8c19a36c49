/*
 * Wraps a Bouncy Castle tagged object, built from an explicit flag, a tag number and the converted
 * object, and keeps it for subclasses.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;

/** A context-tagged object, explicit or implicit. */
public class TaggedData extends EncodedPrimitive {

    final ASN1TaggedObject tagged;

    public TaggedData(boolean explicit, int tagNo, Object obj) {
        this(new DERTaggedObject(explicit, tagNo, toBc(obj)));
    }

    TaggedData(ASN1TaggedObject tagged) {
        super(tagged);
        this.tagged = tagged;
    }
}
