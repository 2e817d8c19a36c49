package com.zennonex.com.spire.doc.packages;

/** Thrown when encoded data cannot be decoded. */
public class DecodingException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it; DerNode throws it for broken encodings.
     */
    public DecodingException(String message) {
        super(message);
    }
}
