package com.zennonex.com.spire.doc.packages;

/** An image operation that failed on one item. */
public class RenderException extends RuntimeException {

    /**
     * The cause keeps the failure of that one item.
     */
    public RenderException(String message, Throwable cause) {
        super(message, cause);
    }
}
