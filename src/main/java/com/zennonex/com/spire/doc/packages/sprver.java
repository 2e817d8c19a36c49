/*
 * Makes a new sprdvq for each tag asked for.
 */
package com.zennonex.com.spire.doc.packages;

/** Makes long fields. */
public class sprver implements sprep {

    @Override
    public sprixq spr___1494(int tag) {
        return new sprdvq(tag);
    }
}
