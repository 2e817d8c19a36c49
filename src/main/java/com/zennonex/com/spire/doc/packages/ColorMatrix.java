package com.zennonex.com.spire.doc.packages;

/** The colour matrix that native image attributes apply; see {@link ColorMatrixValues}. */
public class ColorMatrix extends ColorMatrixValues {
}
