package com.zennonex.com.spire.doc.packages;

/** The metric values of a font whose glyph width table is built in. */
public class GlyphWidthTableBase extends FontMetricsBase {
}
