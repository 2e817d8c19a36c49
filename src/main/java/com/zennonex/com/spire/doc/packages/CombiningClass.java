package com.zennonex.com.spire.doc.packages;

/**
 * Canonical combining classes of the Unicode character database; the value of each constant is the
 * class number.
 */
public enum CombiningClass {
    /** Spacing and unmarked characters (0). */
    NOT_REORDERED(0),
    /** Marks that overlay the base (1). */
    OVERLAY(1),
    /** Nuktas (7). */
    NUKTA(7),
    /** Kana voicing marks (8). */
    KANA_VOICING(8),
    /** Viramas (9). */
    VIRAMA(9),
    /** Fixed position class 10. */
    CCC10(10),
    /** Fixed position class 11. */
    CCC11(11),
    /** Fixed position class 12. */
    CCC12(12),
    /** Fixed position class 13. */
    CCC13(13),
    /** Fixed position class 14. */
    CCC14(14),
    /** Fixed position class 15. */
    CCC15(15),
    /** Fixed position class 16. */
    CCC16(16),
    /** Fixed position class 17. */
    CCC17(17),
    /** Fixed position class 18. */
    CCC18(18),
    /** Fixed position class 19. */
    CCC19(19),
    /** Fixed position class 20. */
    CCC20(20),
    /** Fixed position class 21. */
    CCC21(21),
    /** Fixed position class 22. */
    CCC22(22),
    /** Fixed position class 23. */
    CCC23(23),
    /** Fixed position class 24. */
    CCC24(24),
    /** Fixed position class 25. */
    CCC25(25),
    /** Fixed position class 26. */
    CCC26(26),
    /** Fixed position class 27. */
    CCC27(27),
    /** Fixed position class 28. */
    CCC28(28),
    /** Fixed position class 29. */
    CCC29(29),
    /** Fixed position class 30. */
    CCC30(30),
    /** Fixed position class 31. */
    CCC31(31),
    /** Fixed position class 32. */
    CCC32(32),
    /** Fixed position class 33. */
    CCC33(33),
    /** Fixed position class 34. */
    CCC34(34),
    /** Fixed position class 35. */
    CCC35(35),
    /** Fixed position class 36. */
    CCC36(36),
    /** Fixed position class 84. */
    CCC84(84),
    /** Fixed position class 91. */
    CCC91(91),
    /** Fixed position class 103. */
    CCC103(103),
    /** Fixed position class 107. */
    CCC107(107),
    /** Fixed position class 118. */
    CCC118(118),
    /** Fixed position class 122. */
    CCC122(122),
    /** Fixed position class 129. */
    CCC129(129),
    /** Fixed position class 130. */
    CCC130(130),
    /** Fixed position class 132. */
    CCC132(132),
    /** Attached below (202). */
    ATTACHED_BELOW(202),
    /** Attached above (214). */
    ATTACHED_ABOVE(214),
    /** Attached above right (216). */
    ATTACHED_ABOVE_RIGHT(216),
    /** Below left (218). */
    BELOW_LEFT(218),
    /** Below (220). */
    BELOW(220),
    /** Below right (222). */
    BELOW_RIGHT(222),
    /** Left (224). */
    LEFT(224),
    /** Above left (228). */
    ABOVE_LEFT(228),
    /** Above (230). */
    ABOVE(230),
    /** Above right (232). */
    ABOVE_RIGHT(232),
    /** Double below (233). */
    DOUBLE_BELOW(233),
    /** Double above (234). */
    DOUBLE_ABOVE(234),
    /** Greek iota subscript (240). */
    IOTA_SUBSCRIPT(240);

    /**
     * These aliases are the same instances as the constants they name, so they compare equal with
     * == and work in a switch. Being plain fields, they are not in values() and have no name of
     * their own.
     */
    public static final CombiningClass One = BELOW_LEFT;

    /**
     * The number in an alias's name is not its class number: VALUE_138 is ABOVE, whose getValue()
     * is 230, and VALUE_5 is LEFT, 224. Always read the class number through getValue().
     */
    public static final CombiningClass VALUE_101 = CCC122;

    public static final CombiningClass VALUE_102 = CCC103;

    public static final CombiningClass VALUE_110 = CCC21;

    public static final CombiningClass VALUE_117 = IOTA_SUBSCRIPT;

    public static final CombiningClass VALUE_121 = BELOW_RIGHT;

    public static final CombiningClass VALUE_123 = CCC30;

    public static final CombiningClass VALUE_131 = CCC107;

    public static final CombiningClass VALUE_137 = CCC13;

    public static final CombiningClass VALUE_138 = ABOVE;

    public static final CombiningClass VALUE_144 = CCC20;

    public static final CombiningClass VALUE_15 = CCC17;

    public static final CombiningClass VALUE_273 = CCC11;

    public static final CombiningClass VALUE_32 = CCC19;

    public static final CombiningClass VALUE_36 = OVERLAY;

    public static final CombiningClass VALUE_41 = CCC18;

    public static final CombiningClass VALUE_42 = CCC35;

    public static final CombiningClass VALUE_43 = CCC14;

    public static final CombiningClass VALUE_48 = ABOVE_LEFT;

    public static final CombiningClass VALUE_5 = LEFT;

    public static final CombiningClass VALUE_50 = ATTACHED_ABOVE_RIGHT;

    public static final CombiningClass VALUE_52 = CCC31;

    public static final CombiningClass VALUE_53 = DOUBLE_ABOVE;

    public static final CombiningClass VALUE_54 = CCC26;

    public static final CombiningClass VALUE_58 = CCC12;

    public static final CombiningClass VALUE_70 = CCC29;

    public static final CombiningClass VALUE_75 = ATTACHED_BELOW;

    public static final CombiningClass VALUE_76 = CCC34;

    public static final CombiningClass VALUE_82 = CCC10;

    public static final CombiningClass VALUE_87 = CCC118;

    public static final CombiningClass VALUE_89 = CCC22;

    public static final CombiningClass VALUE_9 = CCC16;

    public static final CombiningClass VALUE_90 = CCC15;

    public static final CombiningClass VALUE_91 = ATTACHED_ABOVE;

    public static final CombiningClass VALUE_94 = CCC27;

    public static final CombiningClass VALUE_98 = CCC132;

    public static final CombiningClass VALUE_ALT_12 = BELOW;

    public static final CombiningClass VALUE_ALT_181 = CCC24;

    public static final CombiningClass VALUE_ALT_187 = CCC130;

    public static final CombiningClass VALUE_ALT_21 = CCC25;

    public static final CombiningClass VALUE_ALT_23 = NUKTA;

    public static final CombiningClass VALUE_ALT_24 = CCC23;

    public static final CombiningClass VALUE_ALT_26 = CCC32;

    public static final CombiningClass VALUE_ALT_28 = DOUBLE_BELOW;

    public static final CombiningClass VALUE_ALT_29 = VIRAMA;

    public static final CombiningClass VALUE_ALT_31 = ABOVE_RIGHT;

    public static final CombiningClass VALUE_ALT_33 = CCC91;

    public static final CombiningClass VALUE_ALT_35 = CCC36;

    public static final CombiningClass VALUE_ALT_46 = CCC84;

    public static final CombiningClass VALUE_ALT_48 = CCC129;

    public static final CombiningClass VALUE_ALT_53 = CCC33;

    public static final CombiningClass VALUE_ALT_BARE = CCC28;

    public static final CombiningClass VALUE_BARE = KANA_VOICING;

    /**
     * 256 slots cover every class number from 0 to 240. Each constant has a distinct number, so no
     * constant overwrites another here.
     */
    private static final CombiningClass[] BY_VALUE = new CombiningClass[256];

    static {
        // Filled in a static block because an enum's constructor may not touch its non-constant
        // static fields. This runs after all constants and aliases exist.
        for (CombiningClass c : values()) {
            BY_VALUE[c.value] = c;
        }
    }

    private final int value;

    CombiningClass(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The class with the given number.
     */
    public static CombiningClass fromValue(int value) {
        // Numbers below 0, from 256 up, and numbers no constant has, such as 2 or 200, all end in
        // IllegalArgumentException rather than null.
        CombiningClass c = value >= 0 && value < BY_VALUE.length ? BY_VALUE[value] : null;
        if (c == null) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        return c;
    }
}
