package com.zennonex.com.spire.doc.packages;

/** The options a glyph is looked up with. */
public interface GlyphParameters {
}
