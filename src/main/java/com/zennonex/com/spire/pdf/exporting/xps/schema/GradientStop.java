package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A colour stop of a gradient brush. */
public class GradientStop {
}
