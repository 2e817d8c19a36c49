package com.zennonex.com.spire.doc.packages;

/**
 * The colour a text is painted with.
 */
public class TextBrush extends PdfColor {
    /** Opaque black. */
    public static final TextBrush DEFAULT = new TextBrush(255, 0, 0, 0);

    public TextBrush(int alpha, int red, int green, int blue) {
        super(alpha, red, green, blue);
    }

    public TextBrush Clone() {
        // This returns a new instance with the same four channels, never DEFAULT itself.
        return new TextBrush(getAlpha(), getRed(), getGreen(), getBlue());
    }
}
