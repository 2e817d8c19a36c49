package com.zennonex.com.spire.doc.packages;

/** A glyph of a Type 3 font as drawn once by the page renderer, kept for reuse. */
public class sprkqg extends CachedType3Glyph {

    public sprkqg() {
    }
}
