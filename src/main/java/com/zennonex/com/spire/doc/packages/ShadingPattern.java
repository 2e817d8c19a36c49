package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/**
 * A shading pattern. The constants are the paragraph and cell shading patterns, named as the
 * w:shd w:val attribute writes them. An instance made from a PDF shading dictionary is a PDF
 * shading pattern, turned into a brush by withMatrix.
 */
public class ShadingPattern {
    /**
     * NONE writes "nil", which is a different pattern from CLEAR. equals is not overridden, so
     * patterns compare by identity.
     */
    public static final ShadingPattern NONE = new ShadingPattern("nil");
    public static final ShadingPattern CLEAR = new ShadingPattern("clear");
    public static final ShadingPattern SOLID = new ShadingPattern("solid");
    public static final ShadingPattern HORIZONTAL_STRIPE = new ShadingPattern("horzStripe");
    public static final ShadingPattern VERTICAL_STRIPE = new ShadingPattern("vertStripe");
    public static final ShadingPattern REVERSE_DIAGONAL_STRIPE = new ShadingPattern("reverseDiagStripe");
    public static final ShadingPattern DIAGONAL_STRIPE = new ShadingPattern("diagStripe");
    public static final ShadingPattern HORIZONTAL_CROSS = new ShadingPattern("horzCross");
    public static final ShadingPattern DIAGONAL_CROSS = new ShadingPattern("diagCross");
    public static final ShadingPattern THIN_HORIZONTAL_STRIPE = new ShadingPattern("thinHorzStripe");
    public static final ShadingPattern THIN_VERTICAL_STRIPE = new ShadingPattern("thinVertStripe");
    public static final ShadingPattern THIN_REVERSE_DIAGONAL_STRIPE = new ShadingPattern("thinReverseDiagStripe");
    public static final ShadingPattern THIN_DIAGONAL_STRIPE = new ShadingPattern("thinDiagStripe");
    public static final ShadingPattern THIN_HORIZONTAL_CROSS = new ShadingPattern("thinHorzCross");
    public static final ShadingPattern THIN_DIAGONAL_CROSS = new ShadingPattern("thinDiagCross");
    public static final ShadingPattern PERCENT_5 = new ShadingPattern("pct5");
    public static final ShadingPattern PERCENT_10 = new ShadingPattern("pct10");
    public static final ShadingPattern PERCENT_15 = new ShadingPattern("pct15");
    public static final ShadingPattern PERCENT_20 = new ShadingPattern("pct20");
    public static final ShadingPattern PERCENT_25 = new ShadingPattern("pct25");
    public static final ShadingPattern PERCENT_30 = new ShadingPattern("pct30");
    public static final ShadingPattern PERCENT_35 = new ShadingPattern("pct35");
    public static final ShadingPattern PERCENT_40 = new ShadingPattern("pct40");
    public static final ShadingPattern PERCENT_45 = new ShadingPattern("pct45");
    public static final ShadingPattern PERCENT_50 = new ShadingPattern("pct50");
    public static final ShadingPattern PERCENT_55 = new ShadingPattern("pct55");
    public static final ShadingPattern PERCENT_60 = new ShadingPattern("pct60");
    public static final ShadingPattern PERCENT_65 = new ShadingPattern("pct65");
    public static final ShadingPattern PERCENT_70 = new ShadingPattern("pct70");
    public static final ShadingPattern PERCENT_75 = new ShadingPattern("pct75");
    public static final ShadingPattern PERCENT_80 = new ShadingPattern("pct80");
    public static final ShadingPattern PERCENT_85 = new ShadingPattern("pct85");
    public static final ShadingPattern PERCENT_90 = new ShadingPattern("pct90");
    public static final ShadingPattern PERCENT_95 = new ShadingPattern("pct95");

    private final String name;
    private final PdfDictionary shading;
    private final ColorSpace colorSpace;
    private final boolean antiAlias;

    /**
     * The named constants carry no shading dictionary and no colour space.
     */
    private ShadingPattern(String name) {
        this.name = name;
        this.shading = null;
        this.colorSpace = null;
        this.antiAlias = false;
    }

    /** A PDF shading pattern over the shading dictionary, in the colour space. */
    public ShadingPattern(PdfDictionary shading, ColorSpace colorSpace, boolean antiAlias) {
        // Every PDF shading instance gives the same name, so toString cannot tell such instances
        // apart.
        this.name = "shading";
        this.shading = shading;
        this.colorSpace = colorSpace;
        this.antiAlias = antiAlias;
    }

    /**
     * The brush of the pattern under the pattern matrix (an array of six numbers, or null for the
     * identity). Shadings are not rasterised: the brush paints nothing.
     */
    public StrokeShape withMatrix(Object matrix) {
        return new SolidBrush(ColorValue.EMPTY);
    }

    /** The attribute name of the pattern. */
    @Override
    public String toString() {
        // The w:val text for the constants, and "shading" for instances made from a PDF shading.
        return name;
    }
}
