package com.zennonex.com.spire.doc.packages;

/**
 * What a TrueType reader learns of a font: names, style, vertical metrics (in thousandths of
 * an em unless noted), the widths of the codes 0 to 255 and the raw header values.
 */
public class TrueTypeFontInfo {
    public String familyName;
    public String fontName;
    public String postScriptName;

    /** Whether a symbol cmap maps the font. */
    public boolean hasSymbolEncoding;
    /** The style bits of the head table: 1 bold, 2 italic. */
    public int macStyle;
    /** The style bits used to tell fonts of one family apart. */
    public int styleCode;
    /** Descriptor flags: 1 italic, 2 symbolic. */
    public int flagBits;
    public boolean fixedPitch;
    public boolean serif;
    public boolean hasGlyf;

    public float italicAngle;
    public float ascent;
    public float descent;
    public float typoAscent;
    public float typoDescent;
    public float capHeight;
    public float height;
    public float lineGap;
    public float leading;
    public float stemV;
    public float xScale;
    public float yScale;
    public BoundingBox boundingBox;
    /**
     * The widths of codes 0 to 255, as the class comment states.
     */
    public int[] widths;

    public int fsSelection;
    public int fsType;
    public int weightClass;

    /** Units per em and the glyph box edges of the head table, in font units. */
    public int unitsPerEm;
    public int xMax;
    public int yMin;
    public float fontRevision;
    public float fontVersion;

    public boolean isBold() {
        // Bit 1 of macStyle marks bold and bit 2 marks italic, so a value of 3 is both.
        return (macStyle & 1) != 0;
    }

    public boolean isItalic() {
        return (macStyle & 2) != 0;
    }

    /**
     * These test the italic (1) and symbolic (2) bits of flagBits, as its comment names them, not
     * those of macStyle.
     */
    public boolean hasFlagOne() {
        return (flagBits & 1) != 0;
    }

    public boolean hasFlagTwo() {
        return (flagBits & 2) != 0;
    }
}
