package com.zennonex.com.spire.doc.packages;

/** A value of a structure, any ASN.1 value. */
public class TertiaryValue extends EncodableObject {

    private final EncodedPrimitive value;

    private TertiaryValue(EncodedPrimitive value) {
        this.value = value;
    }

    @Override
    public EncodedPrimitive toAsn1Object() {
        // The same primitive is returned on every call; it is not copied.
        return value;
    }

    /** The object as this value; null for null. */
    public static TertiaryValue getInstance(Object obj) {
        // An existing value is returned as is rather than wrapped again, and null stays null.
        if (obj == null || obj instanceof TertiaryValue) {
            return (TertiaryValue) obj;
        }
        return new TertiaryValue(new EncodedPrimitive(Asn1Object.toBc(obj)));
    }
}
