package com.zennonex.com.spire.doc.packages;

/** Makes the empty field of a data type for a tag. */
public interface sprep {

    /**
     * Each call makes one field for the tag it is given.
     */
    sprixq spr___1494(int tag);
}
