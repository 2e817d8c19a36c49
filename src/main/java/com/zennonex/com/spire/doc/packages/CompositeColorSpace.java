package com.zennonex.com.spire.doc.packages;

/**
 * A colour space whose single component indexes a table of colours of a base colour space
 * (an Indexed colour space).
 */
public class CompositeColorSpace extends ColorSpaceInfo {

    private final ColorSpaceInfo base;
    private final byte[] lookup;

    public CompositeColorSpace(ColorSpaceInfo base, byte[] lookup) {
        // The kind comes from the base; the single component is the table index.
        super(base.getKind(), 1);
        this.base = base;
        this.lookup = lookup;
    }

    /** The RGB (blue, green, red) of the base colour at the index the component gives. */
    @Override
    public float[] toRgb(float[] components) {
        int n = base.getComponentCount();
        // Rounds to the nearest entry, e.g. 2.6 gives entry 3.
        int index = Math.round(components[0]);
        float[] baseComponents = new float[n];
        for (int i = 0; i < n; i++) {
            // Entries are n bytes each: with a three-component base, index 2 starts at byte 6.
            // Bytes outside the table read as 0.
            int at = index * n + i;
            baseComponents[i] = at >= 0 && at < lookup.length ? (lookup[at] & 0xFF) / 255.0F : 0.0F;
        }
        return base.toRgb(baseComponents);
    }
}
