package com.zennonex.com.spire.doc.packages;

/** The table between codes of numeric character codes and glyph names. */
public class NumericTable extends AbstractNameTable {
}
