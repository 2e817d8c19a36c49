package com.zennonex.com.spire.doc.packages;

/** The table between codes of the base encoding and glyph names. */
public class PackageMappingTable extends AbstractNameTable {
}
