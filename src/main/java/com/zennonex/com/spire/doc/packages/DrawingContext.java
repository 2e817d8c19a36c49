package com.zennonex.com.spire.doc.packages;

/** Where a shape is drawn to. */
public interface DrawingContext {

    /**
     * The clip region the shape is drawn within.
     */
    Clip getClip();
}
