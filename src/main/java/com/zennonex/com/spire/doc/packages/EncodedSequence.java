package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.DERSequence;

/** A DER SEQUENCE of the elements of a vector. */
public class EncodedSequence extends EncodedPrimitive {

    public EncodedSequence(Asn1EncodableVector vector) {
        // DERSequence keeps the elements in the vector's order.
        super(new DERSequence(vector.toBc()));
    }
}
