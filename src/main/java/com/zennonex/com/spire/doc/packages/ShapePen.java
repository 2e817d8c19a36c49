package com.zennonex.com.spire.doc.packages;

/** The pen a shape source draws its outline with. */
public class ShapePen {
}
