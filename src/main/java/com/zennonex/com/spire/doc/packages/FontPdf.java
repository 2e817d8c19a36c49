package com.zennonex.com.spire.doc.packages;

/** A font of a PDF document with its encoding. */
public abstract class FontPdf {

    private FontEncoding encoding;

    /** The encoding of the font, or null when the font uses its built-in one. */
    public FontEncoding getEncoding() {
        return encoding;
    }

    public void setEncoding(FontEncoding encoding) {
        this.encoding = encoding;
    }

    /** Releases what the font holds. */
    public void dispose() {
        // After dispose the encoding reads as null, the same as for a font using its built-in
        // encoding.
        encoding = null;
    }
}
