package com.zennonex.com.spire.doc.packages;

/** A DER SEQUENCE of the elements of a vector. */
public class DerSequenceValue extends EncodedSequence {

    public DerSequenceValue(ElementVector vector) {
        // Passes the vector to EncodedSequence unchanged.
        super(vector);
    }
}
