package com.zennonex.com.spire.doc.packages;

/** Style identifiers (sti) that take their name from the style's own name text. */
public enum CharCodes {
    Number31(31),
    Number95(95),
    Other(-1);

    private final int code;

    CharCodes(int code) {
        this.code = code;
    }

    /** The constant of the identifier, or Other. */
    public static CharCodes getCode(int code) {
        // Linear scan; every identifier but 31 and 95, -1 included, yields Other.
        for (CharCodes value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return Other;
    }
}
