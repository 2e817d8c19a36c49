package com.zennonex.com.spire.doc.packages;

/** How a DrawingML colour is given: as RGB, a scheme colour or a preset colour name. */
public enum ColorKind {
    /**
     * The declared order fixes ordinal(); Srgb is 0.
     */
    Srgb,
    Scheme,
    Preset
}
