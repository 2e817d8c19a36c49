package com.zennonex.com.spire.doc.packages;

/** Prepares the font program of font data for embedding in a document. */
public abstract class FontEmbedder {

    /**
     * This is the font data a subclass embeds, fixed at construction.
     */
    protected final FontData font;

    protected FontEmbedder(FontData font) {
        this.font = font;
    }
}
