package com.zennonex.com.spire.doc.packages;

/** The metrics of a font for writing it into a PDF document: names, vertical metrics and widths. */
public class GlyphWidths {
    /**
     * All fields are public and filled in by callers; no value is checked or derived here.
     */
    public String name;
    public String fontName;
    public String familyName;
    public String psName;
    public String postScriptName;
    public float ascent;
    public float descent;
    public float height;
    public float lineGap;
    public float size;
    public float fontSize;
    public int firstChar;
    public int lastChar;
    public float subscriptSizeFactor;
    public float superscriptSizeFactor;
    public float maxX;
    public float minY;
    public boolean fixedPitch;
    public int weight;
    public short flags;
    public int unitsPerEm;
    public float fontRevision;
    public float fontVersion;

    private AbstractWidthTable widthTable;

    public AbstractWidthTable getWidthTable() {
        return widthTable;
    }

    public void setWidthTable(AbstractWidthTable value) {
        widthTable = value;
    }

    /** Same as {@link #setWidthTable}. */
    public void setWidths(AbstractWidthTable value) {
        widthTable = value;
    }
}
