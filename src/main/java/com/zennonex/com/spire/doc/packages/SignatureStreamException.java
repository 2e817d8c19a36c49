package com.zennonex.com.spire.doc.packages;

import java.io.IOException;

/** Thrown when data written to a signing stream cannot be taken in. */
public class SignatureStreamException extends IOException {

    /**
     * This is an IOException, so it can pass through stream write methods that declare only
     * IOException.
     */
    public SignatureStreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
