package com.zennonex.com.spire.doc.packages;

/** An indirect reference that also knows a key standing for its target. */
public class ReferenceHolder extends PdfReference {

    public ReferenceHolder(Object target) {
        super(target);
    }

    /** A key that is the same for every reference to the same object. */
    public Integer getReference() {
        // An identity hash: equal but distinct objects give different keys, and two objects may
        // share a key.
        return Integer.valueOf(System.identityHashCode(getObject()));
    }
}
