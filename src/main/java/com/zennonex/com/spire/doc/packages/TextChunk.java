package com.zennonex.com.spire.doc.packages;

/**
 * A piece of page text as it was drawn: font, fill and stroke colours, baseline origin, text,
 * horizontal and vertical scale, and advance width (0 when the width is to be estimated).
 */
public class TextChunk {
    /** Average character width of a font, in ems, used when no advance width is known. */
    private static final float AVERAGE_CHAR_WIDTH = 0.5f;

    private final Font font;
    private final Color fillColor;
    private final Color strokeColor;
    private final PointF location;
    private final String text;
    private final SizeF scale;
    private final float advance;

    public TextChunk(Font font, Color fillColor, Color strokeColor, PointF location, String text, SizeF scale,
            float advance) {
        this.font = font;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.location = location;
        // A null text becomes empty, so getText and the width estimate never see null.
        this.text = text == null ? "" : text;
        // A missing scale means no scaling, that is 1 by 1.
        this.scale = scale == null ? new SizeF(1f, 1f) : scale;
        this.advance = advance;
    }

    public Font getFont() {
        return font;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public Color getStrokeColor() {
        return strokeColor;
    }

    /** The baseline origin of the text. */
    public PointF getLocation() {
        return location;
    }

    public String getText() {
        return text;
    }

    /** The font size after vertical scaling. */
    public float getFontSize() {
        // For example, a 12-point font with vertical scale 0.5 gives 6, and no font gives 0.
        return (font == null ? 0f : font.getSize()) * scale.getHeight();
    }

    /** The width of the text: the advance width, or an estimate from the font size. */
    public float getWidth() {
        // An advance of 0 or below counts as unknown and falls through to the estimate.
        if (advance > 0f) {
            return advance * scale.getWidth();
        }
        float size = font == null ? 0f : font.getSize();
        // For example, 10 characters at 12 points give 10 × 12 × 0.5 = 60 before horizontal
        // scaling.
        return text.length() * size * AVERAGE_CHAR_WIDTH * scale.getWidth();
    }
}
