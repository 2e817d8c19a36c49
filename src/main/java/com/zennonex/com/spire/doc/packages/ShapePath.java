package com.zennonex.com.spire.doc.packages;

/** A drawn chart shape made of a path: bars, slices, lines. */
public class ShapePath extends RenderNode {
}
