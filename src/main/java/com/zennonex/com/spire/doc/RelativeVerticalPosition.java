package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.EnumValue;

/**
 * What a floating object is positioned against vertically; values are the drawing format's posRelV
 * codes. A text frame by default is placed against its paragraph.
 */
public enum RelativeVerticalPosition implements EnumValue {
    Margin(0),
    Page(1),
    Paragraph(2),
    Line(3),
    Top_Margin_Area(4),
    Bottom_Margin_Area(5),
    Inner_Margin_Area(6),
    Outer_Margin_Area(7),
    /**
     * This shares code 2 with Paragraph, so a lookup from code could not tell the two apart.
     */
    Text_Frame_Default(2);

    private final int value;

    RelativeVerticalPosition(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
