package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The base of the brushes of a fixed page. */
public class Brush {
}
