package com.zennonex.com.spire.doc.packages;

/** The glyphs of a font already read. */
public class GlyphCache {
}
