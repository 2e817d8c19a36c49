package com.zennonex.com.spire.doc.packages;

/** The transform applied to a run of text; a new one is the identity. */
public class TextTransform extends Matrix {
    /**
     * Adds nothing to Matrix; only the type differs.
     */
    public TextTransform() {
        super();
    }
}
