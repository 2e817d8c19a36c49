package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.EnumValue;

/**
 * Vertical alignment of a frame or floating object; values are the drawing format's posV codes,
 * Inline after them.
 */
public enum VerticalPosition implements EnumValue {
    None(0),
    Top(1),
    Center(2),
    Bottom(3),
    Inside(4),
    Outside(5),
    /**
     * Inline follows the posV codes.
     */
    Inline(6);

    private final int value;

    VerticalPosition(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given value, or None when none has it.
     */
    public static VerticalPosition fromCode(int value) {
        for (VerticalPosition item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unknown codes fall back to None, the same constant as code 0, so the two cannot be told
        // apart.
        return None;
    }
}
