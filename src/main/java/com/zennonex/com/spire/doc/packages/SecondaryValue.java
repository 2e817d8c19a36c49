package com.zennonex.com.spire.doc.packages;

/** A value of a structure, any ASN.1 value. */
public class SecondaryValue extends EncodableObject {

    private final EncodedPrimitive value;

    /**
     * Private, so getInstance is the only way to build one.
     */
    private SecondaryValue(EncodedPrimitive value) {
        this.value = value;
    }

    @Override
    public EncodedPrimitive toAsn1Object() {
        return value;
    }

    /** The object as this value; null for null. */
    public static SecondaryValue getInstance(Object obj) {
        // An existing instance is returned as it is, not wrapped again.
        if (obj == null || obj instanceof SecondaryValue) {
            return (SecondaryValue) obj;
        }
        return new SecondaryValue(new EncodedPrimitive(Asn1Object.toBc(obj)));
    }
}
