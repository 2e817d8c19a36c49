/*
 * Makes a fresh sprmxq for each tag requested.
 */
package com.zennonex.com.spire.doc.packages;

/** Makes short fields. */
public class sprhzq implements sprep {

    @Override
    public sprixq spr___1494(int tag) {
        return new sprmxq(tag);
    }
}
