package com.zennonex.com.spire.doc.packages;

/** The rounding modes of paragraph line positions. */
public enum RoundingModes {
    Default,
    RoundingModeCode
}
