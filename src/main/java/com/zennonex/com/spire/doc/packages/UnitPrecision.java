package com.zennonex.com.spire.doc.packages;

/** Output unit for a converted measure; {@link #MaxTenth} is the screen pixel. */
public enum UnitPrecision {
    /**
     * The only constant this enum defines.
     */
    MaxTenth
}
