package com.zennonex.com.spire.doc.packages;

/** A colour space as the graphics state holds it: its number of components and its colours as RGB. */
public interface sprlo {
    /** The number of colour components. */
    int spr___512();

    /** The colour of the components as RGB in blue, green, red order. */
    float[] spr___348(float[] components);
}
