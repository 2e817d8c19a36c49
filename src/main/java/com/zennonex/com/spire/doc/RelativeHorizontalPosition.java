package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.EnumValue;

/**
 * What a floating object is positioned against horizontally; values are the drawing format's
 * posRelH codes.
 */
public enum RelativeHorizontalPosition implements EnumValue {
    /**
     * The codes run 0 to 7 in declaration order, so each ordinal equals its code.
     */
    Margin(0),
    Page(1),
    Column(2),
    Character(3),
    Left_Margin_Area(4),
    Right_Margin_Area(5),
    Inner_Margin_Area(6),
    Outer_Margin_Area(7);

    private final int value;

    RelativeHorizontalPosition(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
