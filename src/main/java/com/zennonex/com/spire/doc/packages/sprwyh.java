package com.zennonex.com.spire.doc.packages;

/** The families of colour spaces: RGB, gray and CMYK. */
public enum sprwyh {
    spr__3,
    spr__14,
    spr__8
}
