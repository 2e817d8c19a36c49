package com.zennonex.com.spire.doc.packages;

/** A brush painted from a list of colours, such as a gradient of a shading pattern. */
public interface ColoredPattern {

    /** The colours, from the start of the gradient to its end. */
    Color[] getColors();
}
