package com.zennonex.com.spire.doc.packages;

/** Indexed: [/Indexed base hival lookup]; a component is an index into the lookup table of base colours. */
public class IndexedColorSpace extends ColorSpaceModel {

    private final ColorSpaceModel base;
    private final int hival;
    private final byte[] lookup;

    public IndexedColorSpace(PdfArray array) {
        // Fewer than four entries is rejected. Entry 0 is never read.
        if (array == null || array.size() < 4) {
            throw new IllegalArgumentException("An indexed colour space needs a base, hival and lookup.");
        }
        base = create(array.get(1));
        PdfObject h = ObjectResolver.resolve(array.get(2));
        // A hival that is not a number falls back to 255.
        hival = h instanceof PdfNumber ? ((PdfNumber) h).intValue() : 255;
        PdfObject table = ObjectResolver.resolve(array.get(3));
        if (table instanceof PdfString) {
            lookup = ((PdfString) table).getBytes();
        } else if (table instanceof PdfStream) {
            lookup = ((PdfStream) table).getDecodedData();
        } else {
            // A lookup of any other type gives an empty table, so every index yields base
            // components of 0.
            lookup = new byte[0];
        }
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    protected float[] toRgb(float[] c) {
        // The component is rounded and clamped to 0..hival. Entries hold n base components each:
        // with an RGB base, index 2 reads bytes 6 to 8. Bytes past the table's end read as 0.
        int index = Math.max(0, Math.min(hival, Math.round(c[0])));
        int n = base.getComponentCount();
        float[] color = new float[n];
        for (int k = 0; k < n; k++) {
            int at = index * n + k;
            color[k] = at < lookup.length ? (lookup[at] & 0xFF) / 255f : 0f;
        }
        return base.toRgb(color);
    }
}
