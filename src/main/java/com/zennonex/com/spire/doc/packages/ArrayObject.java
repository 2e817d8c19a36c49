package com.zennonex.com.spire.doc.packages;

/** A PDF array read from a document; see {@link ArrayPrimitive}. */
public abstract class ArrayObject extends ArrayPrimitive {
}
