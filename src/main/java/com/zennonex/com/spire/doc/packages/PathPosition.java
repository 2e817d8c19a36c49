package com.zennonex.com.spire.doc.packages;

/** A coordinate of a VML handle: its kind and number. */
public class PathPosition {
    private final PositionType type;
    private final int value;

    public PathPosition(PositionType type, int value) {
        this.type = type;
        // Kept as given; what the value means depends on the type.
        this.value = value;
    }

    public PositionType getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
