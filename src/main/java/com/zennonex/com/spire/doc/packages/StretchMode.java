package com.zennonex.com.spire.doc.packages;

/** A picture stretched over the shape. */
public class StretchMode extends BlipFill.FillMode {
}
