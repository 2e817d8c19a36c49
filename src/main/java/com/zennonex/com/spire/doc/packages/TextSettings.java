package com.zennonex.com.spire.doc.packages;

/** The settings text of a line part is measured with: its font size and its character scale. */
public class TextSettings {
    private final float fontSize;
    /**
     * Both values are fixed at construction.
     */
    private final int scale;

    public TextSettings(float fontSize, int scale) {
        this.fontSize = fontSize;
        this.scale = scale;
    }

    public float getFontSize() {
        return fontSize;
    }

    /** The character width scale, in percent. */
    public int getScale() {
        return scale;
    }
}
