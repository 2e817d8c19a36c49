package com.zennonex.com.spire.doc.packages;

/** The metrics of a font, in font units unless stated: what a font descriptor and a font table entry need. */
public class FontMetrics {

    /** Advance widths of the character codes 0-255. */
    public int[] widths = new int[256];
    public float stemV;
    public float italicAngle;
    public float capHeight;
    public float ascent;
    public float descent;
    public float leading;
    public boolean fixedPitch;
    public boolean symbolic;
    public BoundingBox boundingBox = new BoundingBox();
    /** The units per em of the glyph coordinates. */
    public int unitsPerEm = 1000;
    /** The ten PANOSE classification bytes. */
    public byte[] panose = new byte[10];
    /** The style bits of the font header (1 bold, 2 italic). */
    public int macStyle;

    private Object unicodeRanges;
    private Object codePageRanges;

    /** True when the font slants or its header marks it italic. */
    public boolean isItalic() {
        // Either signal is enough: a nonzero slant, or bit 2 (italic) of macStyle. A font with
        // angle 0 but the bit set still counts as italic.
        return italicAngle != 0 || (macStyle & 2) != 0;
    }

    /** True when the PANOSE serif style says the glyphs have serifs. */
    public boolean isSerif() {
        // PANOSE byte 1 is the serif style. The mask reads it as 0-255 so high values are not
        // negative, and the length guard keeps a shorter array from throwing.
        int serifStyle = panose.length > 1 ? panose[1] & 0xFF : 0;
        // Values 2-10 are serif kinds; 0, 1 and anything above 10 give false.
        return serifStyle >= 2 && serifStyle <= 10;
    }

    /** True when the font maps symbol codes rather than Unicode text. */
    public boolean isSymbolFont() {
        return symbolic;
    }

    public float getAscent() {
        return ascent;
    }

    /** The descent, below zero for a descent under the baseline. */
    public float getDescent() {
        return descent;
    }

    public float getLeading() {
        return leading;
    }

    public int getUnitsPerEm() {
        return unitsPerEm;
    }

    /** True when no vertical metric is set. */
    public boolean isEmptyMetrics() {
        // Widths, cap height and bounding box are not looked at. A font with only those set still
        // counts as empty.
        return ascent == 0 && descent == 0 && leading == 0;
    }

    /** The line height: ascent plus descent plus leading. */
    public float getHeight() {
        // Descent is kept below zero, so subtracting it adds its size: ascent 800, descent -200
        // and leading 90 give 1090.
        return ascent - descent + leading;
    }

    /** The PANOSE bytes of the font. */
    public byte[] getFontData() {
        return panose;
    }

    /** The Unicode ranges the font covers (OS/2 ulUnicodeRange). */
    @SuppressWarnings("unchecked")
    public <T> T getUnicodeRanges() {
        return (T) unicodeRanges;
    }

    public void setUnicodeRanges(Object value) {
        this.unicodeRanges = value;
    }

    /** The code pages the font covers (OS/2 ulCodePageRange). */
    @SuppressWarnings("unchecked")
    public <T> T getCmap() {
        return (T) codePageRanges;
    }

    public void setCodePageRanges(Object value) {
        this.codePageRanges = value;
    }

    /** The distance from one baseline to the next: same as {@link #getHeight()}. */
    public float getLineHeight() {
        return getHeight();
    }

    /**
     * The advance width of the text, in the units of the metrics: the widths of its codes 0-255;
     * a character beyond them takes the average of the widths set.
     */
    public float measureWidth(String text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A char below 256 takes its table width even when that is 0. Only codes 256 and up
            // fall back to the average, which is recomputed for each such char.
            width += c < widths.length ? widths[c] : averageWidth();
        }
        return width;
    }

    private float averageWidth() {
        // A long keeps the sum of 256 positive ints from overflowing.
        long sum = 0;
        int count = 0;
        for (int w : widths) {
            if (w > 0) {
                sum += w;
                count++;
            }
        }
        // Zero and negative widths are skipped. With none set the fallback is half an em, 500 for
        // the default 1000 units.
        return count == 0 ? unitsPerEm / 2f : (float) sum / count;
    }
}
