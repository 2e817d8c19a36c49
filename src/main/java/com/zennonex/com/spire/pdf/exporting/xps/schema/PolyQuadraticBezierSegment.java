package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A poly-quadratic-Bezier segment of a path figure. */
public class PolyQuadraticBezierSegment {
}
