package com.zennonex.com.spire.doc.packages;

/** An element of a fixed page: a canvas, a path or a glyph run. */
public abstract class sprxok {
}
