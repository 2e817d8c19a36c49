package com.zennonex.com.spire.doc.packages;

/** A font program loaded by the font service. */
public class FontFileData {

    private final byte[] data;
    private final FontMetrics metrics;

    /**
     * The data is null here, so callers of getData must allow for null.
     */
    public FontFileData() {
        this(null, new FontMetrics());
    }

    /** The program bytes and their metrics in font units (units per em, ascender, descender, line gap). */
    public FontFileData(byte[] data, FontMetrics metrics) {
        this.data = data;
        this.metrics = metrics;
    }

    public byte[] getData() {
        return data;
    }

    public FontMetrics getMetrics() {
        return metrics;
    }
}
