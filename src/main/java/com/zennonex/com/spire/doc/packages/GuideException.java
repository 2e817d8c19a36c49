package com.zennonex.com.spire.doc.packages;

/** Thrown when a shape guide or path value cannot be read. */
public class GuideException extends Exception {

    /**
     * In evaluate the message is the trimmed text that matched neither a number nor a guide name.
     */
    public GuideException(String message) {
        super(message);
    }
}
