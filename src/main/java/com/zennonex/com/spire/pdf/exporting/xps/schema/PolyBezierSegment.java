package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A poly-Bezier segment of a path figure. */
public class PolyBezierSegment {
}
