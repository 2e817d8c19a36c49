package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The base of the geometries of a fixed page. */
public class Geometry {
}
