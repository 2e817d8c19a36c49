package com.zennonex.com.spire.doc.packages;

/** A layer of a drawing. */
public class Layer {
}
