/*
 * Hands each requested tag to a new sprder, one per call.
 */
package com.zennonex.com.spire.doc.packages;

/** Makes rational fields. */
public class sprnwq implements sprep {

    @Override
    public sprixq spr___1494(int tag) {
        return new sprder(tag);
    }
}
