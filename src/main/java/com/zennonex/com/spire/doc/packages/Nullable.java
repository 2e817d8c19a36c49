package com.zennonex.com.spire.doc.packages;

/** Marks a value that may be null. */
public @interface Nullable {
}
