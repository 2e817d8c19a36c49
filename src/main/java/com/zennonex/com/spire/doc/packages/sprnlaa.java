package com.zennonex.com.spire.doc.packages;

/**
 * Settings of the document's check boxes and comments: whether the document holds any.
 */
public class sprnlaa {
    /**
     * False until the setter is called.
     */
    private boolean used;

    /** Sets whether the document uses the feature. */
    public void spr_____16519(boolean value) {
        used = value;
    }
}
