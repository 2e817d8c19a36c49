package com.zennonex.com.spire.doc.packages;

/** A TIFF directory whose tags do not fit together. */
public class spryzr extends RuntimeException {

    public spryzr(String message) {
        // The message is the only detail passed on.
        super(message);
    }
}
