/*
 * Implements sprep by making a new sprsxq for each tag requested.
 */
package com.zennonex.com.spire.doc.packages;

/** Makes byte fields. */
public class spraxq implements sprep {

    @Override
    public sprixq spr___1494(int tag) {
        return new sprsxq(tag);
    }
}
