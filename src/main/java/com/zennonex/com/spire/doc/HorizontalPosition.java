package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.EnumValue;

/**
 * Horizontal alignment of a floating object; values are the drawing format's posH codes.
 */
public enum HorizontalPosition implements EnumValue {
    None(0),
    Left(1),
    Center(2),
    Right(3),
    Inside(4),
    Outside(5);

    private final int value;

    HorizontalPosition(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given value, or None when none has it.
     */
    public static HorizontalPosition fromCode(int value) {
        // The search is linear over six constants. An unknown code, negative ones included, gives
        // None rather than an exception.
        for (HorizontalPosition item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return None;
    }
}
