package com.zennonex.com.spire.doc.packages;

/** The text wrapping inside a shape, with its stored value. */
public enum WrapMode implements EnumValue {
    /**
     * The stored values are 0 and 2, not consecutive, so use getValue rather than the ordinal.
     */
    WRAP(0),
    NO_WRAP(2);

    private final int value;

    WrapMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
