package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.packages.EnumValue;

/**
 * Compound line styles of a shape outline; values are the drawing format's lineStyle codes.
 */
public enum ShapeLineStyle implements EnumValue {
    /**
     * The numbers are written to files; keep them as they are.
     */
    Single(0),
    Double(1),
    Thick_Thin(2),
    Thin_Thick(3),
    Triple(4);

    private final int value;

    ShapeLineStyle(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given value, or Single when none has it.
     */
    public static ShapeLineStyle fromCode(int value) {
        for (ShapeLineStyle item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unknown codes, such as 5 or -1, give Single, so a lookup never returns null.
        return Single;
    }
}
