package com.zennonex.com.spire.doc.packages;

/** The band formats (bandFmts) of a surface chart. */
public class BandFormats extends ShapeProperties2 {
}
