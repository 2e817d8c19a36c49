package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/** The metrics of a Type 1 font from its metrics file: names, font-wide values, glyphs and kerning. */
public class sprloj {
    private String fontName;
    private String fullName;
    private String familyName;
    private double italicAngle;
    private double underlinePosition;
    private double underlineThickness;
    private double capHeight;
    private double xHeight;
    private double stdHW;
    private double stdVW;
    private boolean fixedPitch;
    private sprtdk fontBox;
    /** The ascender. */
    public double spr__8;
    /** The descender. */
    public double spr__147;
    /**
     * Linked maps keep the order in which glyphs and pairs were first recorded.
     */
    private final Map<sprobk, Glyph> glyphs = new LinkedHashMap<sprobk, Glyph>();
    private final Map<String, Double> kerning = new LinkedHashMap<String, Double>();

    /** The width and box of a glyph. */
    public static final class Glyph {
        public final int width;
        public final sprtdk box;

        Glyph(int width, sprtdk box) {
            this.width = width;
            this.box = box;
        }
    }

    public void spr___11236(String value) {
        fontName = value;
    }

    public String getFontName() {
        return fontName;
    }

    public void spr___24218(String value) {
        fullName = value;
    }

    public void spr___13181(String value) {
        familyName = value;
    }

    public void spr___25086(double value) {
        italicAngle = value;
    }

    public void spr___25083(double value) {
        underlinePosition = value;
    }

    public void spr___25085(double value) {
        underlineThickness = value;
    }

    public void spr___25081(double value) {
        capHeight = value;
    }

    public void spr___25084(double value) {
        xHeight = value;
    }

    public void spr___25088(double value) {
        stdHW = value;
    }

    public void spr___25082(double value) {
        stdVW = value;
    }

    public void spr___18217(boolean value) {
        fixedPitch = value;
    }

    /** Sets the box of the font. */
    public void spr___18214(sprtdk value) {
        fontBox = value;
    }

    /** Records the width and box of the glyph. */
    public void spr___18215(sprobk glyph, int width, sprtdk box) {
        // A glyph recorded again keeps its first place in the order but takes the new width and
        // box.
        glyphs.put(glyph, new Glyph(width, box));
    }

    /** Records the kerning of the pair of glyphs. */
    public void spr____950(sprobk first, sprobk second, double value) {
        // The key is the two glyphs' string forms with a space between; lookups must build it the
        // same way. A later value for a pair replaces the earlier one.
        kerning.put(first + " " + second, value);
    }

    public Glyph getGlyph(sprobk glyph) {
        // Null when the glyph was never recorded.
        return glyphs.get(glyph);
    }

    /** The kerning of the pair, 0 when none is given. */
    public double getKerning(sprobk first, sprobk second) {
        Double value = kerning.get(first + " " + second);
        // A pair that was never recorded and a pair recorded as 0 give the same result.
        return value == null ? 0 : value;
    }
}
