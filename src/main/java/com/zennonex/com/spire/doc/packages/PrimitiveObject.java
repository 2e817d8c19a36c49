package com.zennonex.com.spire.doc.packages;

/** The root of the primitive objects a document is built from (numbers, strings, arrays, dictionaries...). */
public abstract class PrimitiveObject {
}
