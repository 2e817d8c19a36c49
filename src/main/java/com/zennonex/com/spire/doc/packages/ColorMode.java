package com.zennonex.com.spire.doc.packages;

/** How the colours of a picture are shown. */
public enum ColorMode {
    /**
     * The declared order fixes ordinal(); ORIGINAL is 0.
     */
    ORIGINAL,
    GRAYSCALE,
    GRAYSCALE_HALF_OPACITY
}
