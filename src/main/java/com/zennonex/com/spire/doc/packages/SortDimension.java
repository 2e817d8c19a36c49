package com.zennonex.com.spire.doc.packages;

/** The key along which placed elements are sorted (see {@link SortComparators}). */
public enum SortDimension {
    Zero,
    One,
    NegativeOne,
    BitMask,
    IntMinFlag,
    MaxDigits,
    MaxTenth,
    ScaleBits,
    SignBitCount,
    TenPower,
    RoundingModeCode,
    RoundShift,
    DecimalScale,
    systemFontTable
}
