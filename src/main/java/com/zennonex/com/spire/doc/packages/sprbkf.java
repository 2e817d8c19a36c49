package com.zennonex.com.spire.doc.packages;

/** What a metafile player draws with: a drawing surface. */
public class sprbkf {
    private final sprzxv graphics;

    public sprbkf(sprzxv graphics) {
        // Kept as given and never replaced.
        this.graphics = graphics;
    }

    /** The drawing surface. */
    public sprzxv getGraphics() {
        return graphics;
    }
}
