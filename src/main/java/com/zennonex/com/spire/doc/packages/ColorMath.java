package com.zennonex.com.spire.doc.packages;

/** Number conversions used when shape properties are stored. */
public final class ColorMath {

    private ColorMath() {
    }

    /** Points to EMUs (12700 a point), rounded. */
    public static int toEmu(float points) {
        // One point is 12700 EMUs, so 1.5 pt gives 19050.
        return Math.round(points * 12700f);
    }

    /** An opacity from 0 to 1 as a byte alpha from 0 to 255. */
    public static int toByteAlpha(float opacity) {
        // The result is clamped: 0.5 gives 128, and values outside 0 to 1 end at 0 or 255.
        return Math.max(0, Math.min(255, Math.round(opacity * 255f)));
    }
}
