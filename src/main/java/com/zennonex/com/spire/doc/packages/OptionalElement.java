package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.x509.ObjectDigestInfo;

/** A digest of an object (ObjectDigestInfo); read by BouncyCastle. */
public class OptionalElement extends Asn1Primitive {

    private OptionalElement(ObjectDigestInfo value) {
        super(value);
    }

    /** The object as an object digest; null for null. */
    public static OptionalElement getInstance(Object obj) {
        if (obj == null || obj instanceof OptionalElement) {
            return (OptionalElement) obj;
        }
        return new OptionalElement(ObjectDigestInfo.getInstance(toBc(obj)));
    }

    /** The object digest inside a tagged object. */
    public static OptionalElement getInstanceTagged(Asn1TaggedObject obj, boolean explicit) {
        return new OptionalElement(ObjectDigestInfo.getInstance(obj.toBcTagged(), explicit));
    }
}
