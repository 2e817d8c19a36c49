package com.zennonex.com.spire.doc.packages;

/** Length unit conversions of DrawingML. */
public final class Units {

    private Units() {
    }

    /** Points to EMUs (12700 a point), rounded. */
    public static int toEmu(Double points) {
        // Example: 1.5 points gives 19050 EMUs. A null argument throws on unboxing.
        return (int) Math.round(points * 12700.0);
    }
}
