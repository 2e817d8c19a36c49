package com.zennonex.com.spire.doc.packages;

/** Thrown when a barcode text cannot be encoded. */
public class sprhqz extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message tells why the text could not be encoded.
     */
    public sprhqz(String message) {
        super(message);
    }
}
