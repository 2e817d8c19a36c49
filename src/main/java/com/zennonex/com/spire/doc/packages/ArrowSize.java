package com.zennonex.com.spire.doc.packages;

/** The width or length of an arrow head, with its stored value. */
public enum ArrowSize implements EnumValue {
    /**
     * getValue reports the constructor argument, not ordinal().
     */
    SMALL(0),
    MEDIUM(1),
    LARGE(2);

    private final int value;

    ArrowSize(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
