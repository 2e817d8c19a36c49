package com.zennonex.com.spire.doc.packages;

/** Embeds a subset of the font holding the glyphs used. */
public class SubsetEmbedder extends FontEmbedder {

    private final boolean fixOs2Compatibility;

    /**
     * Same as the two-argument form with the OS/2 flag off.
     */
    public SubsetEmbedder(FontData font) {
        this(font, false);
    }

    /** @param fixOs2Compatibility whether the OS/2 table is rewritten for older readers */
    public SubsetEmbedder(FontData font, boolean fixOs2Compatibility) {
        super(font);
        this.fixOs2Compatibility = fixOs2Compatibility;
    }
}
