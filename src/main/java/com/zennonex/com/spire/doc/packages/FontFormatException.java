package com.zennonex.com.spire.doc.packages;

/** Thrown when font data does not have the format of a font file. */
public class FontFormatException extends FontException {

    /**
     * Being a FontException, this is caught by handlers of that type too.
     */
    public FontFormatException(String message) {
        super(message);
    }
}
