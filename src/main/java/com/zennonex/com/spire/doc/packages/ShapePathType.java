package com.zennonex.com.spire.doc.packages;

/** The kind of path of a shape geometry, with its stored value. */
public enum ShapePathType implements EnumValue {
    Lines(0),
    LinesClosed(1),
    Curves(2),
    CurvesClosed(3),
    Custom(4);

    private final int value;

    ShapePathType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The kind of a stored value; an unknown value gives Custom. */
    public static ShapePathType fromCode(int code) {
        // Codes outside 0 to 4 map to Custom, so an unknown code and a stored Custom read back the
        // same.
        for (ShapePathType t : values()) {
            if (t.value == code) {
                return t;
            }
        }
        return Custom;
    }
}
