package com.zennonex.com.spire.doc.packages;

/** Embeds the CFF program of a font, alone or inside its OpenType file. */
public class CffEmbedder extends FontEmbedder {

    private final boolean cffOnly;

    public CffEmbedder(FontData font, boolean cffOnly) {
        super(font);
        // Stored only, to choose between the bare CFF program and the whole OpenType file.
        this.cffOnly = cffOnly;
    }
}
