package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;

/** The value under tag [1] of a key agreement, any ASN.1 value. */
public class TaggedStateInfo extends Asn1Primitive {

    private TaggedStateInfo(ASN1Encodable value) {
        super(value);
    }

    /** The object as this value; null for null. */
    public static TaggedStateInfo fromObject(Object obj) {
        if (obj == null || obj instanceof TaggedStateInfo) {
            // An existing instance is returned as it is, not wrapped again, and null gives null.
            return (TaggedStateInfo) obj;
        }
        return new TaggedStateInfo(toBc(obj));
    }

    /** The value inside a tagged object. */
    public static TaggedStateInfo getInstance(Asn1TaggedObject obj, boolean explicit) {
        org.bouncycastle.asn1.ASN1TaggedObject tagged = obj.toBcTagged();
        // Explicit takes the object inside the tag. Implicit takes the base object as parsed, so
        // the caller must know which form the encoding uses.
        return new TaggedStateInfo(explicit ? tagged.getExplicitBaseObject() : tagged.getBaseObject());
    }
}
