package com.zennonex.com.spire.doc.packages;

/** The reading direction of a run of text. */
public enum ScriptDirection {
    LTR,
    RTL,
    /**
     * For text that mixes both directions.
     */
    Bidi
}
