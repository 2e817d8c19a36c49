package com.zennonex.com.spire.doc.packages;

/** A record of a metafile that cannot be played. */
public class sprzte extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so playback code can throw it without declaring it.
     */
    public sprzte(String message) {
        super(message);
    }
}
