/*
 * The constructor reads the alternate space and tint dictionary once; toRgb then either evaluates
 * the exponential function into the alternate space or falls back to grey whenever a piece is
 * missing or mismatched.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/**
 * Separation: [/Separation name alternate tintTransform], one tint component. An exponential
 * (type 2) tint transform is applied in the alternate space; other transforms show the tint as
 * grey ink coverage.
 */
public class SeparationColorSpace extends ColorSpaceModel {

    private final ColorSpaceModel alternate;
    private final PdfDictionary function;

    public SeparationColorSpace(PdfArray array) {
        ColorSpaceModel alt = null;
        try {
            // An alternate space that create rejects as unsupported becomes null, which sends
            // every colour down the grey fallback.
            alt = array != null && array.size() > 2 ? create(array.get(2)) : null;
        } catch (UnsupportedOperationException e) {
            alt = null;
        }
        alternate = alt;
        function = dictionaryAt(array, 3);
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    protected float[] toRgb(float[] c) {
        float t = clamp(c[0]);
        if (alternate != null && function != null && function.getInt("FunctionType") == 2) {
            float[] c0 = floats(function, "C0");
            float[] c1 = floats(function, "C1");
            if (c0 == null) {
                c0 = new float[] {0f};
            }
            if (c1 == null) {
                c1 = new float[] {1f};
            }
            Object nObj = CrossReferenceTable.resolve(function.get("N"));
            // N defaults to 1, which makes the interpolation linear.
            double n = nObj instanceof PdfNumber ? ((PdfNumber) nObj).doubleValue() : 1.0;
            float[] out = new float[Math.min(c0.length, c1.length)];
            // Used only when the output length matches the alternate's component count; e.g. t=0.5
            // and N=2 give tn=0.25, so C0=[0] and C1=[1] yield [0.25].
            if (out.length == alternate.getComponentCount()) {
                float tn = (float) Math.pow(t, n);
                for (int i = 0; i < out.length; i++) {
                    out[i] = c0[i] + tn * (c1[i] - c0[i]);
                }
                return alternate.toRgb(out);
            }
        }
        // Full tint (t=1) gives black, and zero tint gives white.
        float g = 1 - t;
        return new float[] {g, g, g};
    }
}
