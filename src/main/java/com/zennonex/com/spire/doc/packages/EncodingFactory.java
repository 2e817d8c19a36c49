package com.zennonex.com.spire.doc.packages;

/** Makes the name table of a predefined encoding. */
public final class EncodingFactory {

    private EncodingFactory() {
    }

    /**
     * The table of WinAnsiEncoding, MacRomanEncoding, SymbolEncoding or StandardEncoding; PDFDocEncoding
     * and Identity (which name no glyphs of their own) use WinAnsiEncoding's names.
     */
    public static AbstractNameTable getEncoder(EncodingType type) {
        // A null type throws NullPointerException at the switch. PDF_DOC, IDENTITY, MAPPING and
        // DEFAULT all take the WinAnsiEncoding branch.
        switch (type) {
            case MAC_ROMAN:
                return new StandardNameTable(EncodingRegistry.getEncoding("MacRomanEncoding"));
            case SYMBOL:
                return new SymbolNameTable();
            case STANDARD:
                return new StandardNameTable();
            default:
                return new StandardNameTable(EncodingRegistry.getEncoding("WinAnsiEncoding"));
        }
    }
}
