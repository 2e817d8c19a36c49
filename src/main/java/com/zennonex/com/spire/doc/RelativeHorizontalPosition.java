package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.EnumValue;

/**
 * What a floating object is positioned against horizontally; values are the drawing format's
 * posRelH codes.
 */
public enum RelativeHorizontalPosition implements EnumValue {
    Page(1),
    Column(2);

    private final int value;

    RelativeHorizontalPosition(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
