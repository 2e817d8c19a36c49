package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * Measures chart text: the metrics, in points, of the font that a run's properties give. The run
 * properties carry no font name, so the system sans-serif font stands in for the run's font.
 */
public class TextMeasurer {

    /** The size of chart text that sets none. */
    private static final float DEFAULT_SIZE = 10f;
    /**
     * There is no transform, with antialiasing and fractional metrics on, so widths are not
     * rounded to whole pixels.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
    private static final Font BASE_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 1);

    /** The metrics of the run's font at its size. */
    public FontMetrics getFontMetrics(RunProperties runProperties) {
        float size = runProperties == null ? DEFAULT_SIZE : runProperties.getSize(DEFAULT_SIZE);
        // Size is a float, so deriveFont sets the size; an int argument would pick the style
        // overload instead.
        return new SizedFontMetrics(BASE_FONT.deriveFont(size));
    }

    /** Metrics of a font at one size, in points; widths measured on the font itself. */
    private static final class SizedFontMetrics extends FontMetrics {
        private final Font font;

        SizedFontMetrics(Font font) {
            this.font = font;
            LineMetrics line = font.getLineMetrics("Xg", FRC);
            ascent = line.getAscent();
            // The descent is stored as a negative number.
            descent = -line.getDescent();
            leading = line.getLeading();
        }

        @Override
        public float measureWidth(String text) {
            // Empty text measures 0 without a layout, and null text throws NullPointerException.
            return text.isEmpty() ? 0f : (float) font.getStringBounds(text, FRC).getWidth();
        }
    }
}
