package com.zennonex.com.spire.doc.packages;

/** A glyph built from a font: its path, its metrics and whether it still needs hinting. */
public class GlyphResult {
    private final GlyphPath path;
    private final GlyphMetrics metrics;
    private final boolean needsHinting;

    /**
     * Keeps the path and metrics it is given by reference; nothing is copied or checked for null.
     */
    public GlyphResult(GlyphPath path, GlyphMetrics metrics, boolean needsHinting) {
        this.path = path;
        this.metrics = metrics;
        this.needsHinting = needsHinting;
    }

    public GlyphPath getPath() {
        return path;
    }

    public GlyphMetrics getMetrics() {
        return metrics;
    }

    public boolean needsHinting() {
        return needsHinting;
    }
}
