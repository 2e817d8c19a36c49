package com.zennonex.com.spire.doc.packages;

/** The kinds of encoder parameters. */
public enum QualityParam {
    /** JPEG quality, 0 to 100. */
    QUALITY
}
