/*
 * Lists border line styles with the integer codes getValue returns; no constant has code 4, and
 * Cleared sits apart at 255.
 */
package com.zennonex.com.spire.doc.documents;

/**
 * Border line styles; values are the binary format's brcType codes.
 */
public enum BorderStyle {
    None(0),
    Single(1),
    Thick(2),
    Double(3),
    /**
     * Code 5 at ordinal 4: from here a constant's ordinal is one below its code, up to
     * Twisted_Lines_1 (ordinal 29, code 30).
     */
    Hairline(5),
    Dot(6),
    Dash_Large_Gap(7),
    Dot_Dash(8),
    Dot_Dot_Dash(9),
    Triple(10),
    Thin_Thick_Small_Gap(11),
    Thick_Thin_Small_Gap(12),
    Thin_Thick_Thin_Small_Gap(13),
    Thin_Thick_Medium_Gap(14),
    Thick_Thin_Medium_Gap(15),
    Thin_Thick_Thin_Medium_Gap(16),
    Thin_Thick_Large_Gap(17),
    Thick_Thin_Large_Gap(18),
    Thin_Thick_Thin_Large_Gap(19),
    Wave(20),
    Double_Wave(21),
    Dash_Small_Gap(22),
    Dash_Dot_Stroker(23),
    Emboss_3_D(24),
    Engrave_3_D(25),
    Outset(26),
    Inset(27),
    Thin_Thin_Small_Gap(28),
    Thick_Thick_Thin_Medium_Gap(29),
    Twisted_Lines_1(30),
    Cleared(255);

    private final int value;

    BorderStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
