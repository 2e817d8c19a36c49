package com.zennonex.com.spire.doc.packages;

/** The kind of an arrow head at a line end, with its stored value. */
public enum ArrowHeadType implements EnumValue {
    /**
     * getValue reports the constructor argument, not ordinal(), so reordering keeps values.
     */
    NONE(0),
    TRIANGLE(1),
    STEALTH(2),
    DIAMOND(3),
    OVAL(4),
    OPEN(5);

    private final int value;

    ArrowHeadType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
