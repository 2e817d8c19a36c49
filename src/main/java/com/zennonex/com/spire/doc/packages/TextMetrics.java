package com.zennonex.com.spire.doc.packages;

/** The basic text metrics of a font, in font units: heights, character widths, code range and kind. */
public class TextMetrics {
    public int height;
    public int ascent;
    public int descent;
    public int internalLeading;
    public int externalLeading;
    public int averageCharWidth;
    public int maxCharWidth;
    public int weight;
    public char firstChar;
    public char lastChar;
    public char defaultChar;
    public char breakChar;
    /**
     * Java bytes are signed, so mask these fields with 0xFF: a stored 0xC8 then reads 200, not
     * -56.
     */
    public byte italic;
    public byte underlined;
    public byte struckOut;
    /** Pitch in the low bits, family in the high nibble (see {@link PitchAndFamily}). */
    public byte pitchAndFamily;
    /** The character set (see {@link FontCharSet}). */
    public byte charSet;
}
