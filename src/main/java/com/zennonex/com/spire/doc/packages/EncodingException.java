/*
 * Unchecked exception for data that cannot be encoded; each constructor passes its message and
 * cause straight to RuntimeException.
 */
package com.zennonex.com.spire.doc.packages;

/** Thrown when data cannot be encoded. */
public class EncodingException extends RuntimeException {

    public EncodingException() {
        super();
    }

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncodingException(Throwable cause) {
        super(cause);
    }
}
