package com.zennonex.com.spire.doc.packages;

/** The values of an unsigned attribute (a SET). */
public class UnsignedAttributes {

    private final DerNode values;

    public UnsignedAttributes(DerNode values) {
        this.values = values;
    }

    /** The SET of attribute values; null when there is none. */
    public DerNode getAttributeNode() {
        // A null or primitive (non-constructed) node gives null, because a SET is always
        // constructed.
        return values != null && values.isConstructed() ? values : null;
    }
}
