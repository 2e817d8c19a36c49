package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;

/** The algorithm parameters of a key agreement, any ASN.1 value. */
public class KeySpecificInfo extends Asn1Primitive {

    private KeySpecificInfo(ASN1Encodable value) {
        super(value);
    }

    /** The object as parameters; null for null. */
    public static KeySpecificInfo fromObject(Object obj) {
        // An instance is returned as it is; null stays null.
        if (obj == null || obj instanceof KeySpecificInfo) {
            return (KeySpecificInfo) obj;
        }
        // Anything else is wrapped in its ASN.1 form.
        return new KeySpecificInfo(toBc(obj));
    }
}
