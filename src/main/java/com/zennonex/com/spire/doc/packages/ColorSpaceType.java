package com.zennonex.com.spire.doc.packages;

/** The colour spaces a colour value can be given in. */
public enum ColorSpaceType {
    /** No device space: a calibrated or other colour space of its own. */
    Zero,
    /**
     * Black in a device space takes one of these; ColorValue uses Zero for a colour space known
     * only by name.
     */
    DEVICE_GRAY,
    DEVICE_RGB,
    DEVICE_CMYK
}
