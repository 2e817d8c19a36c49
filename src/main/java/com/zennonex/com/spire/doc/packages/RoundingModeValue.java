package com.zennonex.com.spire.doc.packages;

/**
 * The values an option keyword maps to, each with its code.
 */
public enum RoundingModeValue {
    Unknown(-1),
    ZeroCount(0),
    One(1),
    Two(2),
    Three(3),
    Four(4),
    Five(5),
    Six(6),
    Seven(7),
    Eight(8),
    Nine(9),
    Ten(10),
    Eleven(11),
    Twelve(12),
    RoundingModeCode(13);

    private final int value;

    RoundingModeValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The value of the constant with the given code, or that of {@link #Unknown}. */
    public static int fromCode(int code) {
        // A code held by a constant comes back unchanged, so 0..13 and -1 pass through; any other
        // code gives -1.
        for (RoundingModeValue v : values()) {
            if (v.value == code) {
                return v.value;
            }
        }
        return Unknown.value;
    }
}
