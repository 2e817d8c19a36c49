package com.zennonex.com.spire.doc.packages;

/** A required argument that is null. */
public class sprqkw extends ArgumentNullException {

    /**
     * The parameter name goes to the base exception unchanged.
     */
    public sprqkw(String paramName) {
        super(paramName);
    }
}
