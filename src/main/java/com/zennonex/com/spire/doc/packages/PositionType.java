package com.zennonex.com.spire.doc.packages;

/** What a VML handle position refers to: a side or the centre, a number, an adjust value or a formula. */
public enum PositionType {
    TOP,
    CENTER,
    BOTTOM,
    AUTO,
    ANGLE,
    HANDLE,
    VALUE
}
