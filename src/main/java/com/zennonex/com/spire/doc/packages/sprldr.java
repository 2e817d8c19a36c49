/*
 * Implements sprep by building a new sprcer from each tag it is given.
 */
package com.zennonex.com.spire.doc.packages;

/** Makes ASCII fields. */
public class sprldr implements sprep {

    @Override
    public sprixq spr___1494(int tag) {
        // Each call returns a new instance, so callers never share one.
        return new sprcer(tag);
    }
}
