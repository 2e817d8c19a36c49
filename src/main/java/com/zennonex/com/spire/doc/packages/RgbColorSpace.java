/*
 * Passes DeviceRGB components straight through as RGB after clamping.
 */
package com.zennonex.com.spire.doc.packages;

/** DeviceRGB: red, green and blue, each 0..1. */
public class RgbColorSpace extends ColorSpaceModel {

    @Override
    public int getComponentCount() {
        return 3;
    }

    @Override
    protected float[] toRgb(float[] c) {
        // Only c[0..2] are read, so c needs at least three entries.
        return new float[] {clamp(c[0]), clamp(c[1]), clamp(c[2])};
    }
}
