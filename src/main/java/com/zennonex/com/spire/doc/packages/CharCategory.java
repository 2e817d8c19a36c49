package com.zennonex.com.spire.doc.packages;

/**
 * Unicode compatibility decomposition types (the formatting tags of the decomposition mapping).
 */
public enum CharCategory {
    /** No compatibility decomposition. */
    DEFAULT(0),
    /** &lt;font&gt;, font variant. */
    CATEGORY_1(1),
    /** &lt;noBreak&gt;, no-break version. */
    CATEGORY_2(2),
    /** &lt;initial&gt;, initial presentation form. */
    CATEGORY_3(3),
    /** &lt;medial&gt;, medial presentation form. */
    CATEGORY_4(4),
    /** &lt;final&gt;, final presentation form. */
    CATEGORY_5(5),
    /** &lt;isolated&gt;, isolated presentation form. */
    CATEGORY_6(6),
    /** &lt;circle&gt;, encircled form. */
    CATEGORY_7(7),
    /** &lt;super&gt;, superscript form. */
    CATEGORY_8(8),
    /** &lt;sub&gt;, subscript form. */
    CATEGORY_9(9),
    /** &lt;vertical&gt;, vertical layout form. */
    CATEGORY_10(10),
    /** &lt;wide&gt;, wide form. */
    CATEGORY_11(11),
    /** &lt;narrow&gt;, narrow form. */
    CATEGORY_12(12),
    /** &lt;small&gt;, small variant. */
    CATEGORY_13(13),
    /** &lt;square&gt;, CJK squared form. */
    CATEGORY_14(14),
    /** &lt;fraction&gt;, vulgar fraction form. */
    CATEGORY_15(15),
    /** &lt;compat&gt;, other compatibility form. */
    CATEGORY_16(16);

    /**
     * 256 slots leave room for any byte value; slots with no constant stay null, which fromValue
     * rejects.
     */
    private static final CharCategory[] BY_VALUE = new CharCategory[256];

    static {
        for (CharCategory c : values()) {
            // Indexed by the value, not the ordinal, so reordering the constants keeps lookups
            // right.
            BY_VALUE[c.value] = c;
        }
    }

    private final int value;

    CharCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant with the given value.
     */
    public static CharCategory fromValue(int value) {
        // Values outside 0..255 and unused slots such as 17 both throw rather than return null.
        CharCategory c = value >= 0 && value < BY_VALUE.length ? BY_VALUE[value] : null;
        if (c == null) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        return c;
    }
}
