package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;

/** The identifier of a key in a structure, any ASN.1 value. */
public class AlgorithmIdentity extends EncodedPrimitive {

    private AlgorithmIdentity(ASN1Encodable value) {
        super(value);
    }

    /** The object as this value; null for null. */
    public static AlgorithmIdentity getInstance(Object obj) {
        // An existing value is returned as it is, not wrapped again. Anything else is converted
        // through toBc.
        if (obj == null || obj instanceof AlgorithmIdentity) {
            return (AlgorithmIdentity) obj;
        }
        return new AlgorithmIdentity(toBc(obj));
    }
}
