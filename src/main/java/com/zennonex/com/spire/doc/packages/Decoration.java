package com.zennonex.com.spire.doc.packages;

/** A custom line end drawn at the start or end of a stroked line. */
public class Decoration implements DeepCloneable {

    @Override
    public Object deepClone() {
        // No fields, so a fresh instance is already a full deep copy.
        return new Decoration();
    }
}
