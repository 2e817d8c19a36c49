package com.zennonex.com.spire.doc.packages;

/** Embeds the whole font program. */
public class FullEmbedder extends FontEmbedder {

    public FullEmbedder(FontData font) {
        // Adds nothing of its own; the embedding is done by FontEmbedder for this font.
        super(font);
    }
}
