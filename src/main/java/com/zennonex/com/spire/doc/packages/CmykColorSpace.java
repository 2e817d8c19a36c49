/*
 * Converts DeviceCMYK to RGB as (1 - ink)(1 - k) per channel, and back by moving the shared grey
 * into k.
 */
package com.zennonex.com.spire.doc.packages;

/** DeviceCMYK: cyan, magenta, yellow and black ink, each 0..1. */
public class CmykColorSpace extends ColorSpaceModel {

    @Override
    public int getComponentCount() {
        return 4;
    }

    @Override
    protected float[] toRgb(float[] c) {
        float k = clamp(c[3]);
        return new float[] {(1 - clamp(c[0])) * (1 - k), (1 - clamp(c[1])) * (1 - k), (1 - clamp(c[2])) * (1 - k)};
    }

    @Override
    protected float[] fromRgb(float[] rgb) {
        float c = 1 - rgb[0];
        float m = 1 - rgb[1];
        float y = 1 - rgb[2];
        float k = Math.min(c, Math.min(m, y));
        // Pure black makes 1 - k zero, so it returns 0, 0, 0, 1 directly.
        if (k >= 1f) {
            return new float[] {0f, 0f, 0f, 1f};
        }
        return new float[] {(c - k) / (1 - k), (m - k) / (1 - k), (y - k) / (1 - k), k};
    }
}
