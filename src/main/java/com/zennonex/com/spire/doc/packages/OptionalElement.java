package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.x509.ObjectDigestInfo;

/** A digest of an object (ObjectDigestInfo); read by BouncyCastle. */
public class OptionalElement extends Asn1Primitive {

    private OptionalElement(ObjectDigestInfo value) {
        super(value);
    }

    /** The object digest inside a tagged object. */
    public static OptionalElement getInstanceTagged(Asn1TaggedObject obj, boolean explicit) {
        // explicit tells BouncyCastle whether the tag wraps the digest's own encoding or replaces
        // its tag.
        return new OptionalElement(ObjectDigestInfo.getInstance(obj.toBcTagged(), explicit));
    }
}
