package com.zennonex.com.spire.doc.packages;

/** Marks a type whose values may be written out and read back. */
public @interface Serializable {
}
