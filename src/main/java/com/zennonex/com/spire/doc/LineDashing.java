package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.EnumValue;

/**
 * Dash patterns of a shape outline; values are the drawing format's lineDashing codes.
 */
public enum LineDashing implements EnumValue {
    Solid(0),
    Dash(1),
    Dot(2),
    Dash_Dot(3),
    Dash_Dot_Dot(4),
    Dot_GEL(5),
    Dash_GEL(6),
    Long_Dash_GEL(7),
    Dash_Dot_GEL(8),
    Long_Dash_Dot_GEL(9),
    Long_Dash_Dot_Dot_GEL(10),
    /**
     * Default is -1, outside the other codes. fromCode also returns Default for any unknown code,
     * so an unknown code and -1 read back the same.
     */
    Default(-1);

    private final int value;

    LineDashing(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given value, or Default when none has it.
     */
    public static LineDashing fromCode(int value) {
        for (LineDashing item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return Default;
    }
}
