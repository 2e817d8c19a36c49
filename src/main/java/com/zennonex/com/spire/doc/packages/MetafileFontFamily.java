package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/** The family of a font of a metafile player, with its design metrics in units of 2048 to the em. */
public class MetafileFontFamily {
    /**
     * The render context is built once and shared, with no transform, anti-aliased and with
     * fractional metrics.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
    private static final int UNITS_PER_EM = 2048;

    private final String name;

    public MetafileFontFamily(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    private LineMetrics metrics(int style) {
        // style & 3 keeps only the bold and italic bits. Building the font at 2048 points makes
        // its metrics come out in design units.
        return new Font(name, style & 3, UNITS_PER_EM).getLineMetrics("Mg", FRC);
    }

    /** The height of the em square in design units. */
    public int spr_____21619(int style) {
        return UNITS_PER_EM;
    }

    /** The ascent in design units. */
    public int spr_____21609(int style) {
        return Math.round(metrics(style).getAscent());
    }
}
