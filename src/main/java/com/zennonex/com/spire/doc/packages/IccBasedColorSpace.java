/*
 * Builds an ICCBased colour space from its stream dictionary, settling a component count and a
 * usable alternate space, then forwards every colour conversion to that alternate.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** ICCBased: shown through its Alternate space, or the device space of its number of components. */
public class IccBasedColorSpace extends ColorSpaceModel {

    private final int componentCount;
    private final float[] range;
    private final ColorSpaceModel alternate;

    public IccBasedColorSpace(PdfDictionary stream) {
        // A null stream gives n = 0, which the fallback below replaces.
        int n = stream == null ? 0 : stream.getInt("N");
        ColorSpaceModel alt = null;
        Object a = stream == null ? null : CrossReferenceTable.resolve(stream.get("Alternate"));
        if (a instanceof PdfObject) {
            alt = create((PdfObject) a);
        }
        // Without a positive N, the count comes from the Alternate, else 3; an Alternate of 4
        // components gives n = 4.
        if (n <= 0) {
            n = alt != null ? alt.getComponentCount() : 3;
        }
        // A missing or mismatched Alternate is replaced by the device space for n: 1 is gray, 4 is
        // CMYK, any other count is RGB.
        if (alt == null || alt.getComponentCount() != n) {
            alt = n == 1 ? new GrayColorSpace() : n == 4 ? new CmykColorSpace() : new RgbColorSpace();
        }
        componentCount = n;
        alternate = alt;
        float[] r = floats(stream, "Range");
        // A missing or short Range becomes 0..1 per component; for n = 3 that is {0,1,0,1,0,1}.
        if (r == null || r.length < 2 * n) {
            r = new float[2 * n];
            for (int i = 0; i < n; i++) {
                r[2 * i + 1] = 1f;
            }
        }
        range = r;
    }

    /** The range of each component: min and max, component after component. */
    public float[] getRange() {
        return range.clone();
    }

    @Override
    public int getComponentCount() {
        return componentCount;
    }

    @Override
    protected float[] toRgb(float[] c) {
        return alternate.toRgb(c);
    }

    @Override
    protected float[] fromRgb(float[] rgb) {
        return alternate.fromRgb(rgb);
    }
}
