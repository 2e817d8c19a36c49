package com.zennonex.com.spire.doc.packages;

/** The families of colour spaces. */
public enum sprwyh {
    spr__3,
    spr__14
}
