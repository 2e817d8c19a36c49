package com.zennonex.com.spire.doc.packages;

/** Thrown when the encryption dictionary of a PDF document names an unsupported or inconsistent scheme. */
public class InvalidEncryptionException extends RuntimeException {

    /**
     * Unchecked, so it passes through methods that do not declare it.
     */
    public InvalidEncryptionException(String message) {
        super(message);
    }
}
