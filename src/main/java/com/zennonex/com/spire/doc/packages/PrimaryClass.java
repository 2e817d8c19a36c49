package com.zennonex.com.spire.doc.packages;

/**
 * Unicode bidirectional classes; the value of each constant is the matching java.lang.Character
 * directionality.
 */
public enum PrimaryClass {
    /** L, left-to-right: every char no table lists. */
    DEFAULT(0),
    /** R, right-to-left. */
    CLASS_1(1),
    /** AL, Arabic letter. */
    CLASS_2(2),
    /** EN, European number. */
    CLASS_3(3),
    /** ES, European separator. */
    CLASS_4(4),
    /** ET, European terminator. */
    CLASS_5(5),
    /** AN, Arabic number. */
    CLASS_6(6),
    /** CS, common separator. */
    CLASS_7(7),
    /** NSM, nonspacing mark. */
    CLASS_8(8),
    /** BN, boundary neutral. */
    CLASS_9(9),
    /** B, paragraph separator. */
    CLASS_10(10),
    /** S, segment separator. */
    CLASS_11(11),
    /** WS, whitespace. */
    CLASS_12(12),
    /** ON, other neutral. */
    CLASS_13(13),
    /** LRE, left-to-right embedding. */
    CLASS_14(14),
    /** LRO, left-to-right override. */
    CLASS_15(15),
    /** RLE, right-to-left embedding. */
    CLASS_16(16),
    /** RLO, right-to-left override. */
    CLASS_17(17),
    /** PDF, pop directional format. */
    CLASS_18(18);

    private static final PrimaryClass[] BY_VALUE = new PrimaryClass[256];

    static {
        for (PrimaryClass c : values()) {
            // Indexing by value lets fromValue find a constant with one array read.
            BY_VALUE[c.value] = c;
        }
    }

    private final int value;

    PrimaryClass(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant with the given value.
     */
    public static PrimaryClass fromValue(int value) {
        // Values with no constant throw, such as -1 for undefined chars or the isolate
        // directionalities from 19 up.
        PrimaryClass c = value >= 0 && value < BY_VALUE.length ? BY_VALUE[value] : null;
        if (c == null) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        return c;
    }
}
