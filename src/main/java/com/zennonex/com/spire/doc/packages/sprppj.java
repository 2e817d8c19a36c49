package com.zennonex.com.spire.doc.packages;

/** A font that cannot be loaded for a reason the loader states itself. */
public class sprppj extends RuntimeException {
    public sprppj(String message) {
        super(message);
    }
}
