package com.zennonex.com.spire.doc.packages;

/** The clip of a shape source. */
public class Font2 {
}
