package com.zennonex.com.spire.doc.packages;

/** A two-state switch: Zero (off, the initial state) and One (on). */
public enum RoundingModeCode {
    /**
     * Zero comes first, so its ordinal is 0 and One's is 1.
     */
    Zero,
    One
}
