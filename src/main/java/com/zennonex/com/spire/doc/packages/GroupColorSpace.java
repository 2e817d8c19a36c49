package com.zennonex.com.spire.doc.packages;

/** The colour space (CS) of a transparency group: a name or an array, references followed. */
public class GroupColorSpace {

    private final Object value;

    public GroupColorSpace(Object value) {
        // The value is kept as given; nothing here checks that it is a name or an array.
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
