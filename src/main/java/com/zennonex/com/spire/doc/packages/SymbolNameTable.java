package com.zennonex.com.spire.doc.packages;

/** The glyph names of the codes of the Symbol font's encoding. */
public class SymbolNameTable extends AbstractNameTable {

    public SymbolNameTable() {
        super(true);
        // Filled from the encoding registered under "SymbolEncoding"; seal() comes only after the
        // fill.
        StandardNameTable.fill(this, EncodingRegistry.getEncoding("SymbolEncoding"));
        seal();
    }
}
