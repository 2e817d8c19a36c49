package com.zennonex.com.spire.doc.packages;

/**
 * A piece of text to draw with a font: its text, font size (height) and horizontal scaling (width),
 * position, spacing, colours and rendering mode.
 */
public interface TextElement {
    String getText();

    void setText(String text);

    /** The font size. */
    float getHeight();

    /** The horizontal font size (size times horizontal scaling). */
    float getWidth();

    float getWordSpacing();

    float getX();

    /**
     * Only the horizontal position can be set; the interface has no setter for the vertical one.
     */
    void setX(float x);

    /** Whether the glyph outlines are stroked. */
    boolean isOutlined();

    boolean isScaled();

    boolean isStrokeEnabled();

    ColorValue getFillColor();

    ColorValue getStrokeColor();

    /** The font the text is drawn with. */
    FontInfo getFontHolder();

    /** The width of the text in the font style. */
    float measureCharWidth(FontStyle style, String text);
}
