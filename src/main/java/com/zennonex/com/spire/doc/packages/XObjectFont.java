package com.zennonex.com.spire.doc.packages;

/**
 * A font whose glyphs are content streams the renderer draws (as a Type 3 font has), rather than
 * outlines of a font program.
 */
public abstract class XObjectFont extends PdfFont {

    /** The text matrix the glyphs are shown with, set by the renderer. */
    public AffineMatrix textMatrix;
    /** Draws the glyph procedures; when null the glyphs are only measured. */
    public RenderSettings renderSettings;

    /**
     * Zero until set; subclasses read it through getOffset.
     */
    private float offset;

    protected XObjectFont(String baseFontName, FontDescriptor fontDescriptor, PdfObject fontObject) {
        super(baseFontName, fontDescriptor, fontObject);
    }

    /** Sets the horizontal distance, in text space units, at which the first glyph is drawn. */
    public void setOffset(float value) {
        offset = value;
    }

    protected float getOffset() {
        return offset;
    }
}
