package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The elements of a structure being built, in order. */
public class Asn1EncodableVector {

    /**
     * Insertion order is the output order. add does not check for null.
     */
    final List<Asn1Encodable> elements = new ArrayList<Asn1Encodable>();

    /** The elements as BouncyCastle values. */
    org.bouncycastle.asn1.ASN1EncodableVector toBc() {
        // A new BouncyCastle vector is built on every call.
        org.bouncycastle.asn1.ASN1EncodableVector vector = new org.bouncycastle.asn1.ASN1EncodableVector();
        for (Asn1Encodable element : elements) {
            // Each element is converted through Asn1Object.toBc, in insertion order.
            vector.add(Asn1Object.toBc(element));
        }
        return vector;
    }

    public void add(Asn1Encodable element) {
        elements.add(element);
    }
}
