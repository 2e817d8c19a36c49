package com.zennonex.com.spire.doc.packages;

/** The table between codes of wide (two-byte) character codes and glyph names. */
public class WideTable extends AbstractNameTable {
}
