package com.zennonex.com.spire.doc.packages;

/** Units a length in points is converted to by {@link UnitConverter}. */
public enum LayoutUnits {
    /**
     * toString returns this name, so changing it changes what the converter is given.
     */
    UNIT_POINTS("Point");

    private final String unitName;

    LayoutUnits(String unitName) {
        this.unitName = unitName;
    }

    /** The unit's name, as {@link UnitConverter#convert(double, Object)} reads it. */
    @Override
    public String toString() {
        return unitName;
    }
}
