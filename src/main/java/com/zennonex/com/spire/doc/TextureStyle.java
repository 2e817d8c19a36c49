/*
 * Lists shading patterns, each with the integer code getValue returns; the codes skip 18 and 26 to
 * 34 and end with Texture_Nil at 65535, so a constant's ordinal and its code differ from
 * Texture_Dark_Diagonal_Cross on.
 */
package com.zennonex.com.spire.doc;

/**
 * Shading patterns; values are the binary format's shading pattern codes.
 */
public enum TextureStyle {
    Texture_None(0),
    Texture_Solid(1),
    Texture_5_Percent(2),
    Texture_10_Percent(3),
    Texture_20_Percent(4),
    Texture_25_Percent(5),
    Texture_30_Percent(6),
    Texture_40_Percent(7),
    Texture_50_Percent(8),
    Texture_60_Percent(9),
    Texture_70_Percent(10),
    Texture_75_Percent(11),
    Texture_80_Percent(12),
    Texture_90_Percent(13),
    Texture_Dark_Horizontal(14),
    Texture_Dark_Vertical(15),
    Texture_Dark_Diagonal_Down(16),
    Texture_Dark_Diagonal_Up(17),
    /**
     * Ordinal 18 but code 19, since no constant has code 18; from here code and ordinal part ways.
     */
    Texture_Dark_Diagonal_Cross(19),
    Texture_Horizontal(20),
    Texture_Vertical(21),
    Texture_Diagonal_Down(22),
    Texture_Diagonal_Up(23),
    Texture_Cross(24),
    Texture_Diagonal_Cross(25),
    /**
     * Codes jump from 25 to 35 here: this constant has ordinal 25 and code 35, so the ordinal
     * would be off by ten.
     */
    Texture_2_Pt_5_Percent(35),
    Texture_7_Pt_5_Percent(36),
    Texture_12_Pt_5_Percent(37),
    Texture_15_Percent(38),
    Texture_17_Pt_5_Percent(39),
    Texture_22_Pt_5_Percent(40),
    Texture_27_Pt_5_Percent(41),
    Texture_32_Pt_5_Percent(42),
    Texture_35_Percent(43),
    Texture_37_Pt_5_Percent(44),
    Texture_42_Pt_5_Percent(45),
    Texture_45_Percent(46),
    Texture_47_Pt_5_Percent(47),
    Texture_52_Pt_5_Percent(48),
    Texture_55_Percent(49),
    Texture_57_Pt_5_Percent(50),
    Texture_62_Pt_5_Percent(51),
    Texture_65_Percent(52),
    Texture_67_Pt_5_Percent(53),
    Texture_72_Pt_5_Percent(54),
    Texture_77_Pt_5_Percent(55),
    Texture_82_Pt_5_Percent(56),
    Texture_85_Percent(57),
    Texture_87_Pt_5_Percent(58),
    Texture_92_Pt_5_Percent(59),
    Texture_95_Percent(60),
    Texture_97_Pt_5_Percent(61),
    Texture_Nil(65535);

    private final int value;

    TextureStyle(int value) {
        this.value = value;
    }

    /**
     * Gives the code; ordinal() matches it only up to Texture_Dark_Diagonal_Up.
     */
    public int getValue() {
        return value;
    }
}
