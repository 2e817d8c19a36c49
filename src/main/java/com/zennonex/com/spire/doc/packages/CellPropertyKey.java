package com.zennonex.com.spire.doc.packages;

/** The keys of the properties of a table cell format. */
public enum CellPropertyKey {
    /**
     * Declared order is the iteration order of the EnumMap in PropertyMap.
     */
    Shading,
    BottomBorder
}
