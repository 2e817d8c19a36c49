package com.zennonex.com.spire.doc.packages;

/** The glyph outlines of a font being subset. */
public class OutlineTable {
}
