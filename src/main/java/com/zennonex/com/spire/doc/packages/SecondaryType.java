package com.zennonex.com.spire.doc.packages;

/**
 * Unicode general categories; the value of each constant is the matching java.lang.Character
 * category number.
 */
public enum SecondaryType {
    /** Mn, nonspacing mark: every char no table lists. */
    DEFAULT(6),
    /** Cn, unassigned. */
    TYPE_1(0),
    /** Lu, uppercase letter. */
    TYPE_2(1),
    /** Ll, lowercase letter. */
    TYPE_3(2),
    /** Lt, titlecase letter. */
    TYPE_4(3),
    /** Lm, modifier letter. */
    TYPE_5(4),
    /** Lo, other letter. */
    TYPE_6(5),
    /** Me, enclosing mark. */
    TYPE_7(7),
    /** Mc, spacing mark. */
    TYPE_8(8),
    /** Nd, decimal digit. */
    TYPE_9(9),
    /** Nl, letter number. */
    TYPE_10(10),
    /** No, other number. */
    TYPE_11(11),
    /** Zs, space separator. */
    TYPE_12(12),
    /** Zl, line separator. */
    TYPE_13(13),
    /** Zp, paragraph separator. */
    TYPE_14(14),
    /** Cc, control. */
    TYPE_15(15),
    /** Cf, format. */
    TYPE_16(16),
    /** Co, private use. */
    TYPE_17(18),
    /** Cs, surrogate. */
    TYPE_18(19),
    /** Pd, dash punctuation. */
    TYPE_19(20),
    /** Ps, open punctuation. */
    TYPE_20(21),
    /** Pe, close punctuation. */
    TYPE_21(22),
    /** Pc, connector punctuation. */
    TYPE_22(23),
    /** Po, other punctuation. */
    TYPE_23(24),
    /** Sm, math symbol. */
    TYPE_24(25),
    /** Sc, currency symbol. */
    TYPE_25(26),
    /** Sk, modifier symbol. */
    TYPE_26(27),
    /** So, other symbol. */
    TYPE_27(28),
    /** Pi, initial punctuation. */
    TYPE_28(29),
    /** Pf, final punctuation. */
    TYPE_29(30);

    /** Me, enclosing mark. */
    public static final SecondaryType SPECIAL = TYPE_7;

    /** Cf, format. */
    public static final SecondaryType OTHER = TYPE_16;

    /**
     * The largest value is 30, so slot 17 and slots 31 and above stay null.
     */
    private static final SecondaryType[] BY_VALUE = new SecondaryType[256];

    static {
        for (SecondaryType c : values()) {
            // Every value appears only once, so no constant overwrites another.
            BY_VALUE[c.value] = c;
        }
    }

    private final int value;

    SecondaryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant with the given value.
     */
    public static SecondaryType fromValue(int value) {
        // Values outside the table and unused values such as 17 both throw.
        SecondaryType c = value >= 0 && value < BY_VALUE.length ? BY_VALUE[value] : null;
        if (c == null) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        return c;
    }
}
