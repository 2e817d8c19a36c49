package com.zennonex.com.spire.pdf;

/** The rotation of a page, clockwise, in steps of 90 degrees. */
public enum PdfPageRotateAngle {
    Rotate_Angle_0(0),
    Rotate_Angle_90(90),
    Rotate_Angle_180(180),
    Rotate_Angle_270(270);

    private final int degrees;

    PdfPageRotateAngle(int degrees) {
        this.degrees = degrees;
    }

    /** The angle of a /Rotate value, taken modulo 360; values off the 90-degree steps count as 0. */
    public static PdfPageRotateAngle fromDegrees(int degrees) {
        // Java's % keeps the sign, so 360 is added back. For -90 that is (-90 + 360) % 360 = 270,
        // and 450 gives 90.
        int normal = ((degrees % 360) + 360) % 360;
        for (PdfPageRotateAngle angle : values()) {
            if (angle.degrees == normal) {
                return angle;
            }
        }
        return Rotate_Angle_0;
    }
}
