/*
 * Maps Word binary shading pattern codes to named constants. fromCode scans every constant for an
 * exact match and falls back to AUTO when none matches.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * Shading pattern codes (ipat) of the Word binary format. NONE is the nil pattern 0xFFFF; AUTO
 * stands for every code without a name of its own.
 */
public enum ShadingCode {
    CLEAR(0x0000),
    SOLID(0x0001),
    PERCENT_5(0x0002),
    PERCENT_10(0x0003),
    PERCENT_20(0x0004),
    PERCENT_25(0x0005),
    PERCENT_30(0x0006),
    PERCENT_40(0x0007),
    PERCENT_50(0x0008),
    PERCENT_60(0x0009),
    PERCENT_70(0x000A),
    PERCENT_75(0x000B),
    PERCENT_80(0x000C),
    PERCENT_90(0x000D),
    HORIZONTAL_STRIPE(0x000E),
    VERTICAL_STRIPE(0x000F),
    REVERSE_DIAGONAL_STRIPE(0x0010),
    DIAGONAL_STRIPE(0x0011),
    HORIZONTAL_CROSS(0x0012),
    DIAGONAL_CROSS(0x0013),
    THIN_HORIZONTAL_STRIPE(0x0014),
    THIN_VERTICAL_STRIPE(0x0015),
    THIN_REVERSE_DIAGONAL_STRIPE(0x0016),
    THIN_DIAGONAL_STRIPE(0x0017),
    THIN_HORIZONTAL_CROSS(0x0018),
    THIN_DIAGONAL_CROSS(0x0019),
    /**
     * Codes 0x001A to 0x0022 have no constant, so fromCode returns AUTO for them.
     */
    PERCENT_2_5(0x0023),
    PERCENT_7_5(0x0024),
    PERCENT_12_5(0x0025),
    PERCENT_15(0x0026),
    PERCENT_17_5(0x0027),
    PERCENT_22_5(0x0028),
    PERCENT_27_5(0x0029),
    PERCENT_32_5(0x002A),
    PERCENT_35(0x002B),
    PERCENT_37_5(0x002C),
    PERCENT_42_5(0x002D),
    PERCENT_45(0x002E),
    PERCENT_47_5(0x002F),
    PERCENT_52_5(0x0030),
    PERCENT_55(0x0031),
    PERCENT_57_5(0x0032),
    PERCENT_62_5(0x0033),
    PERCENT_65(0x0034),
    PERCENT_67_5(0x0035),
    PERCENT_72_5(0x0036),
    PERCENT_77_5(0x0037),
    PERCENT_82_5(0x0038),
    PERCENT_85(0x0039),
    PERCENT_87_5(0x003A),
    PERCENT_92_5(0x003B),
    PERCENT_95(0x003C),
    PERCENT_97_5(0x003D),
    /**
     * Only the unsigned code 0xFFFF gives NONE; a pattern read as the signed short -1 matches AUTO
     * instead.
     */
    NONE(0xFFFF),
    AUTO(-1);

    private final int code;

    ShadingCode(int code) {
        this.code = code;
    }

    /** The pattern with the given code, or AUTO. */
    public static ShadingCode fromCode(int code) {
        // Searches in declaration order. Because AUTO holds -1, fromCode(-1) returns AUTO through
        // a match rather than through the fallback.
        for (ShadingCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return AUTO;
    }
}
