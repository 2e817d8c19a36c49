package com.zennonex.com.spire.doc.packages;

/** VML names of 3-D extrusion enumerations. */
public final class VmlEnums {

    private VmlEnums() {
    }

    /** The VML name of the extrusion plane. */
    public static String planeName(ExtrusionPlane plane) {
        // The constant's Java name is written unchanged.
        return plane.name();
    }

    /** The VML name of the render mode. */
    public static String renderName(RenderMode mode) {
        // ALTERNATE is written as "wireFrame"; every mode not listed here is written as "solid".
        switch (mode) {
            case ALTERNATE:
                return "wireFrame";
            case BOUNDING_CUBE:
                return "boundingCube";
            default:
                return "solid";
        }
    }
}
