package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** An ASN.1 object identifier such as 1.2.840.10045.3.1.7. */
public class ObjectIdentifier extends ASN1ObjectIdentifier {

    /**
     * BouncyCastle rejects a malformed dotted string with IllegalArgumentException.
     */
    public ObjectIdentifier(String identifier) {
        super(identifier);
    }

    /** Whether this identifier lies under (is a branch of) the given one. */
    public boolean belongsTo(ObjectIdentifier stem) {
        return on(stem);
    }
}
