package com.zennonex.com.spire.doc.packages;

/** The glyph substitution table of a font. */
public class GsubTable extends OpenTypeLayoutTable {
}
