package com.zennonex.com.spire.doc.packages;

/** How a path of a shape geometry is filled: not at all, normally, or lightened or darkened. */
public enum FillMode implements EnumValue {
    NoneValue("none", 0),
    NORM("norm", 1),
    LIGHTEN("lighten", 2),
    LIGHTEN_LESS("lightenLess", 3),
    DARKEN("darken", 4),
    DARKEN_LESS("darkenLess", 5);

    private final String name;
    private final int value;

    FillMode(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /** The name used in markup. */
    public String getName() {
        return name;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The mode of a markup name; {@link #NORM} for an unknown name. */
    public static FillMode fromName(String name) {
        // Names are matched exactly, case included. A null or unknown name matches nothing and
        // falls back to NORM.
        for (FillMode m : values()) {
            if (m.name.equals(name)) {
                return m;
            }
        }
        return NORM;
    }

    /** The mode of a number; {@link #NORM} for an unknown number. */
    public static FillMode fromCode(int code) {
        // Any code outside 0 to 5 falls back to NORM, so this never throws.
        for (FillMode m : values()) {
            if (m.value == code) {
                return m;
            }
        }
        return NORM;
    }
}
