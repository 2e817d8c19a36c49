package com.zennonex.com.spire.doc.packages;

/** How a Code-128 text is read: as it is, with hidden markers replaced, or with parenthesized identifiers. */
public enum CodeSetMode {
    /**
     * The declared order fixes ordinal(); STANDARD is 0.
     */
    STANDARD,
    DecimalScale,
    BitMask
}
