package com.zennonex.com.spire.doc.packages;

/** The table between codes of the symbol encoding and glyph names. */
public class SymbolTable extends AbstractNameTable {
}
