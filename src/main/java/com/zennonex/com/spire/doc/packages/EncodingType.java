package com.zennonex.com.spire.doc.packages;

/** The kinds of character encodings of fonts and encoding tables. */
public enum EncodingType {
    /** The font's own built-in encoding. */
    DEFAULT,
    /** Codes are glyph ids (two-byte CID fonts). */
    IDENTITY,
    /** A mapping table given by name. */
    MAPPING,
    /**
     * The named built-in tables of simple fonts, one constant per table.
     */
    STANDARD,
    WIN_ANSI,
    MAC_ROMAN,
    PDF_DOC,
    SYMBOL,
    /** The base table of code to name mappings. */
    BASE,
    /** The table of two-byte codes. */
    WIDE,
    /** The table of names of numbered glyphs. */
    NUMERIC
}
