package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/** The signature algorithm of a package and its parameters. */
public class PropertyStore implements Handler {
    private final AlgorithmIdentifier algorithm;

    public PropertyStore(AlgorithmIdentifier algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public ASN1Primitive toEncodable() {
        // This is the algorithm identifier, an object identifier with optional parameters, encoded
        // as its ASN.1 sequence.
        return algorithm.toASN1Primitive();
    }
}
