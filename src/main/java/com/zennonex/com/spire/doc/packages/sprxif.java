package com.zennonex.com.spire.doc.packages;

/** A byte stream of the drawing and font code. */
public abstract class sprxif extends Stream {
    /** Closes the stream. */
    public void spr_⃡() {
        // Same as calling close() directly.
        close();
    }
}
