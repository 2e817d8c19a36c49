package com.zennonex.com.spire.doc.packages;

/** A picture repeated over the shape. */
public class TileMode extends BlipFill.FillMode {
}
