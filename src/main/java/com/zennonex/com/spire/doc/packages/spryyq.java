package com.zennonex.com.spire.doc.packages;

/** Thrown when data is not a colour profile (its header lacks the profile signature). */
public class spryyq extends RuntimeException {

    public spryyq() {
        // The message is fixed; no cause or data is attached.
        super("The data is not a colour profile.");
    }
}
