package com.zennonex.com.spire.doc.packages;

/** The glyph positioning table of a font. */
public class GposTable extends OpenTypeLayoutTable {
}
