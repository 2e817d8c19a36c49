package com.zennonex.com.spire.doc.documents;

/**
 * What a shape is positioned against horizontally; values are the drawing format's posRelH codes
 * and Word's further ones.
 */
public enum HorizontalOrigin {
    Margin(0),
    Page(1),
    Column(2),
    Character(3),
    Left_Margin_Area(4),
    Right_Margin_Area(5),
    Inner_Margin_Area(6),
    Outer_Margin_Area(7);

    private final int value;

    HorizontalOrigin(int value) {
        this.value = value;
    }

    /**
     * Returns the constant with the given value, or Column when none has it.
     */
    public static HorizontalOrigin fromPositionCode(int value) {
        for (HorizontalOrigin item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unknown codes, e.g. 9 or -1, give Column rather than Margin, whose code is 0.
        return Column;
    }
}
