package com.zennonex.com.spire.doc.packages;

/** The line break written between lines of base64 text. */
public final class Newlines {

    /**
     * Always CR LF, whatever the platform's line separator.
     */
    public static final String SEPARATOR = "\r\n";

    private Newlines() {
    }
}
