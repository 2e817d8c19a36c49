package com.zennonex.com.spire.doc.packages;

/** Thrown when a web request fails; the status tells how (14 is a timeout). */
public class WebException extends RuntimeException {

    private final int status;

    /**
     * The status is stored as given, unchecked.
     */
    public WebException(String message, int status) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
