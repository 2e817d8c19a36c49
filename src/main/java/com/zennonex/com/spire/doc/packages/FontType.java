package com.zennonex.com.spire.doc.packages;

/** How a glyph is looked up in a font: by its character code or by its glyph name. */
public enum FontType {
    CODED,
    NAMED
}
