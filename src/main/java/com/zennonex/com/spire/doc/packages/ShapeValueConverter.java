package com.zennonex.com.spire.doc.packages;

/** Converts DrawingML values to shape attribute values. */
public final class ShapeValueConverter {

    private ShapeValueConverter() {
    }

    /** A DrawingML angle (60000ths of a degree) in degrees. */
    public static float convert(int angle) {
        // Example: 5400000 gives 90.0. Float division keeps fractions of a degree.
        return angle / 60000f;
    }
}
