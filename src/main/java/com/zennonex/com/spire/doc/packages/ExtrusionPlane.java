package com.zennonex.com.spire.doc.packages;

/** The plane a 3-D extrusion runs from. */
public enum ExtrusionPlane implements EnumValue {
    XY(0),
    ZX(1),
    YZ(2);

    private final int value;

    ExtrusionPlane(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The plane of a stored value; an unknown value gives XY. */
    public static ExtrusionPlane fromValue(int value) {
        // A linear scan over the three constants.
        for (ExtrusionPlane p : values()) {
            if (p.value == value) {
                return p;
            }
        }
        // Unknown stored values read as XY instead of failing.
        return XY;
    }
}
