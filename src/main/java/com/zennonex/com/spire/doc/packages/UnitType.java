package com.zennonex.com.spire.doc.packages;

/** A unit a measure in points is converted to. */
public enum UnitType {
    Pixel
}
