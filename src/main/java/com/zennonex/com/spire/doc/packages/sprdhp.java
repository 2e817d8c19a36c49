package com.zennonex.com.spire.doc.packages;

/** An operation the tags of a TIFF directory do not allow yet. */
public class sprdhp extends InvalidStateException {

    /**
     * Thrown in place of a general invalid-state error, so callers can catch this case alone.
     */
    public sprdhp(String message) {
        super(message);
    }
}
