package com.zennonex.com.spire.doc.packages;

/** How a gradient fill is shaded, with its stored value. */
public enum ShadeType implements EnumValue {
    NONE(0),
    GAMMA(1),
    SIGMA(2),
    BAND(4),
    ONE_COLOR(8);

    private final int value;

    ShadeType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The shading of a stored value, or null when the value is a combination of them. */
    public static ShadeType fromCode(int code) {
        for (ShadeType t : values()) {
            if (t.value == code) {
                return t;
            }
        }
        return null;
    }
}
