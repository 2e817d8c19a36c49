package com.zennonex.com.spire.doc.documents;

/**
 * How text wraps around a floating object; values are Word's wrap type numbers.
 */
public enum TextWrappingStyle {
    Square(0),
    Tight(1),
    Through(2),
    In_Front_Of_Text(3),
    Top_And_Bottom(4),
    Behind(5),
    /**
     * No constant has 6, so a lookup of 6 falls back to Inline.
     */
    Inline(7);

    private final int value;

    TextWrappingStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given value, or Inline when none has it.
     */
    public static TextWrappingStyle fromValue(int value) {
        for (TextWrappingStyle item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unknown values, such as 6 or -1, fall back to Inline.
        return Inline;
    }

    /**
     * Returns the constant with the given value, or Inline when none has it.
     */
    public static TextWrappingStyle fromCode(long value) {
        // Takes a long, so a value beyond the int range is compared without truncation and gives
        // Inline.
        for (TextWrappingStyle item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return Inline;
    }
}
