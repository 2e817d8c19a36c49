package com.zennonex.com.spire.doc.packages;

/** The kind of document a chart converter works on; each kind has its own part names. */
public enum ChartType {
    /**
     * Callers that use the ordinal get 0, 1 and 2 in this order, so reordering the constants
     * changes those numbers.
     */
    RoundingModeCode,
    DecimalScale,
    Zero
}
