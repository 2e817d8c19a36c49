package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.EnumValue;

/**
 * Vertical alignment of a shape; values are the drawing format's posV codes, Inline after them.
 * Default is the unset alignment, placed absolutely like None.
 */
public enum ShapeVerticalAlignment implements EnumValue {
    None(0),
    Top(1),
    Center(2),
    Bottom(3),
    Inside(4),
    Outside(5),
    Inline(6),
    /**
     * Default shares 0 with None. A lookup finds None first, since it is declared first, so
     * Default never comes back from fromPositionCode.
     */
    Default(0);

    private final int value;

    ShapeVerticalAlignment(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given value, or None when none has it.
     */
    public static ShapeVerticalAlignment fromPositionCode(int value) {
        for (ShapeVerticalAlignment item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return None;
    }
}
