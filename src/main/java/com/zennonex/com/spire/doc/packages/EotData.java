package com.zennonex.com.spire.doc.packages;

/**
 * Values of an Embedded OpenType header that a font-table entry is built from. The Unicode ranges
 * are held two 32-bit values to a long (the first in the low half), so that unicodeRanges[0..1]
 * and codePageRanges[0] written little-endian give the 24-byte font signature.
 */
public class EotData {

    /** The 10-byte PANOSE classification. */
    public byte[] panose = new byte[10];
    /** The font weight. */
    public long totalSize;
    /**
     * Two longs of 8 bytes give 16 bytes of Unicode ranges; with the 8 bytes of codePageRanges[0]
     * that makes the 24-byte signature.
     */
    public long[] unicodeRanges = new long[2];
    public long[] codePageRanges = new long[1];
    public byte charset;
    /** The family name, UTF-16LE without terminator. */
    public byte[] familyNameBytes = new byte[0];
    private String styleName = "";
    /**
     * Starts true, so the family name is used as stored.
     */
    private boolean localeNameSafe = true;

    public String getStyleName() {
        return styleName;
    }

    /** False when the family name must be mapped for the current locale. */
    public boolean isLocaleNameSafe() {
        return localeNameSafe;
    }
}
