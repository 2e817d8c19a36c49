package com.zennonex.com.spire.doc.packages;

/** A value of a structure, any ASN.1 value. */
public class PrimaryValue extends EncodableObject {

    private final EncodedPrimitive value;

    private PrimaryValue(EncodedPrimitive value) {
        this.value = value;
    }

    @Override
    public EncodedPrimitive toAsn1Object() {
        return value;
    }

    /** The object as this value; null for null. */
    public static PrimaryValue getInstance(Object obj) {
        // Null stays null, and an existing value is returned as is, not wrapped again.
        if (obj == null || obj instanceof PrimaryValue) {
            return (PrimaryValue) obj;
        }
        return new PrimaryValue(new EncodedPrimitive(Asn1Object.toBc(obj)));
    }
}
