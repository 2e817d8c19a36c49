package com.zennonex.com.spire.doc.packages;

/**
 * A piece of text being shown by a content stream, with the text state it is drawn in: font,
 * size, horizontal scaling, colours and spacing. Drawing it gives the advance to the next piece.
 */
public class TextRunState {

    private final String text;
    private FontInfo fontInfo;
    private float height;
    /**
     * 100 percent means no horizontal scaling until setWidth is called.
     */
    private float width = 100.0F;
    private float leading;
    private float lineWidth;
    private boolean directGraphicsPathEnd;
    private boolean knockout;
    private boolean inText;
    private boolean clip;
    private Color fillColor = Color.defaultColor();
    private Color strokeColor = Color.defaultColor();
    private float wordSpacing;
    private float advance;

    public TextRunState(String text) {
        this.text = text == null ? "" : text;
    }

    public void setFontInfo(FontInfo value) {
        fontInfo = value;
    }

    /** The font size. */
    public void setHeight(float value) {
        height = value;
    }

    /** The horizontal scaling, in percent. */
    public void setWidth(float value) {
        width = value;
    }

    public void setLeading(float value) {
        leading = value;
    }

    public void setLineWidth(float value) {
        lineWidth = value;
    }

    /** Whether the text ends the graphics path it is drawn into. */
    public void isDirectGraphicsPathEnd(boolean value) {
        directGraphicsPathEnd = value;
    }

    /** Whether the glyphs are filled (else only stroked). */
    public void setKnockout(boolean value) {
        knockout = value;
    }

    public void setInText(boolean value) {
        inText = value;
    }

    /** Whether the text adds to the clip instead of being painted. */
    public void setClip(boolean value) {
        clip = value;
    }

    /** The fill colour. */
    public void setEnd(Color value) {
        fillColor = value;
    }

    /** The stroke colour. */
    public void setEndStyle(Color value) {
        strokeColor = value;
    }

    /** The word spacing, added after each space. */
    public void setMiterLimit(float value) {
        wordSpacing = value;
    }

    /** How far the text position moves past this text. */
    public float getAdvance() {
        return advance;
    }

    /**
     * Draws the text at the anchor of the render context in the fill colour (and outlines it in the
     * stroke colour when the glyphs are not filled), and measures the advance.
     */
    public void render(Graphics g, RenderContext render, boolean increaseWidth, boolean renderingEnabled) {
        // A negative size measures and draws like its absolute value.
        float size = Math.abs(height);
        // Empty text or zero size draws nothing and advances 0.
        if (text.isEmpty() || size == 0.0F) {
            advance = 0.0F;
            return;
        }
        FontStyle style = null;
        if (fontInfo != null) {
            // A font that fails to give a style falls back to Helvetica at the same size instead
            // of stopping the draw.
            try {
                style = fontInfo.getFontStyle(size);
            } catch (RuntimeException e) {
                style = null;
            }
        }
        if (style == null) {
            style = new FontStyle("Helvetica", size);
        }
        int spaces = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ' ') {
                spaces++;
            }
        }
        // Advance is (measured width + word spacing per space) × scale / 100, e.g. width 50, two
        // spaces, spacing 3, scale 80 give 56 × 0.8 = 44.8.
        advance = (g.measureStringWidth(text, style, Integer.MAX_VALUE).getWidth() + wordSpacing * spaces) * width / 100.0F;
        // The advance is measured before this return, so the next piece still moves on when
        // nothing is drawn.
        if (!renderingEnabled || clip) {
            return;
        }
        PointF anchor = render.getAnchor();
        // Filled glyphs take the fill colour; otherwise the stroke colour is used.
        Color color = knockout ? fillColor : strokeColor;
        SolidBrush brush = new SolidBrush(ColorValue.fromArgb(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue()));
        g.drawString(text, style, brush, anchor.getX(), anchor.getY());
    }
}
