package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;

/** The character encoding an input of the markup reader is read in. */
public class StyleCursor {
    private final Charset charset;

    public StyleCursor(Charset charset) {
        // Stored as given, with no check.
        this.charset = charset;
    }

    public Charset getCharset() {
        return charset;
    }
}
