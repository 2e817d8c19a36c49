package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A poly-line segment of a path figure. */
public class PolyLineSegment {
}
