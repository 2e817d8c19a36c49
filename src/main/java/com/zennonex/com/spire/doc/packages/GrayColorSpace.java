/*
 * Maps a single gray component to equal RGB channels, and maps RGB back to one weighted gray
 * value.
 */
package com.zennonex.com.spire.doc.packages;

/** DeviceGray: one component, 0 black to 1 white. */
public class GrayColorSpace extends ColorSpaceModel {

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    protected float[] toRgb(float[] c) {
        float g = clamp(c[0]);
        return new float[] {g, g, g};
    }

    @Override
    protected float[] fromRgb(float[] rgb) {
        // The weights sum to 1, so white (1,1,1) maps back to gray 1.
        return new float[] {clamp(0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2])};
    }
}
