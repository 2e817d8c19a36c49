/*
 * Maps each underline style to its kul code, which getValue returns. Codes in the gaps, such as 5,
 * 8 or 12, have no constant here, and no reverse lookup is given.
 */
package com.zennonex.com.spire.doc.documents;

/**
 * Underline styles; values are the binary format's kul codes.
 */
public enum UnderlineStyle {
    None(0),
    Single(1),
    Words(2),
    Double(3),
    Dotted(4),
    Thick(6),
    Dash(7),
    Dot_Dash(9),
    Dot_Dot_Dash(10),
    Wavy(11),
    Dotted_Heavy(20),
    Dash_Heavy(23),
    Dot_Dash_Heavy(25),
    Dot_Dot_Dash_Heavy(26),
    Wavy_Heavy(27),
    Dash_Long(39),
    Wavy_Double(43),
    Dash_Long_Heavy(55);

    private final int value;

    UnderlineStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
