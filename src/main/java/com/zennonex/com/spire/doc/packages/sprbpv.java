package com.zennonex.com.spire.doc.packages;

/** A brush of the drawing code. */
public abstract class sprbpv extends Brush {
}
