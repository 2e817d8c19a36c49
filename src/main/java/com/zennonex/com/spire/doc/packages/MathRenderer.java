/*
 * Turns an OfficeMath into one line of text. render gathers the text of every TextRange under the
 * equation in document order, takes the font from the equation's character format and measures the
 * string in points. draw paints that MathLayout onto a Graphics surface, scaling points to pixels.
 * The two methods share nothing but the layout passed between them.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

/**
 * A stand-in for equation layout: it lays out an equation as one line of its text, and draws it;
 * fractions, scripts, radicals and the other math structures are not built.
 */
public class MathRenderer {
    private static final String DEFAULT_FONT = Font.SERIF;
    private static final float DEFAULT_SIZE = 11f;

    /** The laid-out equation: its text, font and size in points. */
    public static class MathLayout {
        public final String text;
        public final Font font;
        public final float ascent;
        public final Rectangle3 size;

        MathLayout(String text, Font font, float ascent, Rectangle3 size) {
            this.text = text;
            this.font = font;
            this.ascent = ascent;
            this.size = size;
        }
    }

    public MathRenderer() {
    }

    /** Measures the text of the equation in the font of its runs. */
    public MathLayout render(OfficeMath math) {
        StringBuilder text = new StringBuilder();
        appendText(math, text);
        // The font falls back to serif at 11 points when the format is missing, names no font, or
        // gives a size of 0 or less.
        String fontName = DEFAULT_FONT;
        float fontSize = DEFAULT_SIZE;
        if (math.getCharacterFormat() != null) {
            String name = math.getCharacterFormat().getFontName();
            if (name != null && !name.isEmpty()) {
                fontName = name;
            }
            if (math.getCharacterFormat().getFontSize() > 0) {
                fontSize = math.getCharacterFormat().getFontSize();
            }
        }
        // Creating the font at size 1 and then calling deriveFont(float) allows fractional sizes
        // such as 10.5, which the int constructor cannot take.
        Font font = new Font(fontName, Font.PLAIN, 1).deriveFont(fontSize);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        String s = text.toString();
        // An empty equation is measured as one space so that the line metrics still give a real
        // ascent and descent; only its width is then set to 0.
        Rectangle2D bounds = font.getStringBounds(s.isEmpty() ? " " : s, frc);
        LineMetrics metrics = font.getLineMetrics(s.isEmpty() ? " " : s, frc);
        float width = s.isEmpty() ? 0f : (float) bounds.getWidth();
        float height = metrics.getAscent() + metrics.getDescent();
        return new MathLayout(s, font, metrics.getAscent(), new Rectangle3(0f, 0f, width, height));
    }

    /** Draws the laid-out equation at the top left of the surface, whose pixels are at 96 per inch. */
    public static void draw(MathLayout layout, Graphics g, boolean fillBackground) {
        Graphics2D g2 = g.getAwtGraphics();
        // The transform, font and paint are saved here and set back at the end, so the caller's
        // values for these three are left as they were.
        java.awt.geom.AffineTransform oldTransform = g2.getTransform();
        Font oldFont = g2.getFont();
        java.awt.Paint oldPaint = g2.getPaint();
        // Layout sizes are in points, 72 to the inch; this scale turns them into the surface's
        // 96-per-inch pixels, so a 72-point width spans 96 pixels.
        g2.scale(96.0 / 72.0, 96.0 / 72.0);
        if (fillBackground) {
            g2.setPaint(java.awt.Color.WHITE);
            g2.fill(new Rectangle2D.Float(0f, 0f, layout.size.getWidth() + 2f, layout.size.getHeight() + 2f));
        }
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setPaint(java.awt.Color.BLACK);
        g2.setFont(layout.font);
        if (!layout.text.isEmpty()) {
            // drawString takes the baseline, so adding the ascent puts the top of the text at the
            // 1-point margin, inside the filled box that is 2 points larger.
            g2.drawString(layout.text, 1f, 1f + layout.ascent);
        }
        g2.setPaint(oldPaint);
        g2.setFont(oldFont);
        g2.setTransform(oldTransform);
    }

    /**
     * Depth-first walk: a TextRange adds its text and the walk stops there, any other object
     * recurses into its children, and a null child collection ends that branch.
     */
    private static void appendText(DocumentObject obj, StringBuilder text) {
        if (obj instanceof TextRange) {
            String t = ((TextRange) obj).getText();
            if (t != null) {
                text.append(t);
            }
            return;
        }
        DocumentObjectCollection children = obj.getChildObjects();
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.getCount(); i++) {
            appendText(children.get(i), text);
        }
    }
}
