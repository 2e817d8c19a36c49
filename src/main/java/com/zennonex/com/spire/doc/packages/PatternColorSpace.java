package com.zennonex.com.spire.doc.packages;

/** Pattern: colours are painted by a pattern, not given by components. */
public class PatternColorSpace extends ColorSpaceModel {

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    protected float[] toRgb(float[] c) {
        // Pattern fills must be painted separately; converting to RGB always throws.
        throw new UnsupportedOperationException("A pattern colour space has no component colours.");
    }
}
