package com.zennonex.com.spire.doc.packages;

/** What kind of font a font file holds, from its table directory. */
public class SfntFormatInfo {
    private final boolean openType;
    private final boolean cff;

    /**
     * The two flags are independent: a font with TrueType outlines can be OpenType without being
     * CFF.
     */
    public SfntFormatInfo(boolean openType, boolean cff) {
        this.openType = openType;
        this.cff = cff;
    }

    /** True for an OpenType font: CFF outlines ('OTTO') or OpenType layout tables. */
    public boolean isOpenType() {
        return openType;
    }

    /** True when the glyphs are compact font format (CFF) outlines. */
    public boolean isAdobeType() {
        return cff;
    }
}
