package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** CIE L*a*b* relative to the white point of its dictionary. */
public class LabColorSpace extends ColorSpaceModel {

    private final float[] whitePoint;
    private final float[] range;

    public LabColorSpace(PdfDictionary dictionary) {
        float[] wp = floats(dictionary, "WhitePoint");
        // A white point with fewer than three numbers is replaced as a whole by the default.
        whitePoint = wp != null && wp.length >= 3 ? wp : new float[] {0.9505f, 1f, 1.089f};
        float[] r = floats(dictionary, "Range");
        range = r != null && r.length >= 4 ? r : new float[] {-100f, 100f, -100f, 100f};
    }

    /** The ranges of a* and b*: amin amax bmin bmax. */
    public float[] getRange() {
        return range;
    }

    @Override
    public int getComponentCount() {
        return 3;
    }

    @Override
    protected float[] toRgb(float[] c) {
        // For example, L*=100 with a*=b*=0 gives m=l=n=1, so XYZ equals the white point.
        double m = (c[0] + 16) / 116.0;
        double l = m + c[1] / 500.0;
        double n = m - c[2] / 200.0;
        double x = whitePoint[0] * g(l);
        double y = whitePoint[1] * g(m);
        double z = whitePoint[2] * g(n);
        double r = 3.2406 * x - 1.5372 * y - 0.4986 * z;
        double gr = -0.9689 * x + 1.8758 * y + 0.0415 * z;
        double b = 0.0557 * x - 0.2040 * y + 1.0570 * z;
        return new float[] {gamma(r), gamma(gr), gamma(b)};
    }

    private static double g(double x) {
        // Below 6/29 the cube is replaced by a straight segment, so the inverse stays continuous
        // near black.
        return x >= 6.0 / 29 ? x * x * x : 108.0 / 841 * (x - 4.0 / 29);
    }

    private static float gamma(double v) {
        double s = v <= 0.0031308 ? 12.92 * v : 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
        return clamp((float) s);
    }
}
