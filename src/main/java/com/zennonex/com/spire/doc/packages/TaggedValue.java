package com.zennonex.com.spire.doc.packages;

/** A context-tagged value of a structure. */
public class TaggedValue extends TaggedData {

    public TaggedValue(boolean explicit, int tagNo, Object obj) {
        // This adds nothing to TaggedData beyond its own type.
        super(explicit, tagNo, obj);
    }
}
