package com.zennonex.com.spire.doc.packages;

/** The colour space tags of a BITMAPV4HEADER. */
public final class ColorSpaceTypes {

    /** LCS_CALIBRATED_RGB. */
    public static final int CALIBRATED_RGB = 0;
    /** LCS_sRGB, "sRGB". */
    public static final int SRGB = 0x73524742;
    /** LCS_WINDOWS_COLOR_SPACE, "Win ". */
    public static final int WINDOWS_COLOR_SPACE = 0x57696E20;

    /**
     * Holds constants only and is never instantiated.
     */
    private ColorSpaceTypes() {
    }
}
