package com.zennonex.com.spire.doc.packages;

/** A failure while parsing a font, with the error behind it. */
public class sprelj extends sprppj {
    public sprelj(String message, Throwable cause) {
        super(message);
        // The cause is set once; a second initCause call on this exception throws
        // IllegalStateException.
        initCause(cause);
    }
}
