package com.zennonex.com.spire.doc.documents;

/**
 * What a shape is positioned against vertically; values are the drawing format's posRelV codes and
 * Word's further ones.
 */
public enum VerticalOrigin {
    Margin(0),
    Page(1),
    Paragraph(2),
    Line(3),
    Top_Margin_Area(4),
    Bottom_Margin_Area(5),
    Inner_Margin_Area(6),
    Outer_Margin_Area(7);

    private final int value;

    VerticalOrigin(int value) {
        this.value = value;
    }

    /**
     * Returns the constant with the given value, or Paragraph when none has it.
     */
    public static VerticalOrigin fromPositionCode(int value) {
        for (VerticalOrigin item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unknown codes, such as 8 or -1, give Paragraph, so a caller never gets null back.
        return Paragraph;
    }
}
