package com.zennonex.com.spire.doc.packages;

/** Marks a class whose shape stays the same across versions. */
public @interface Stable {
}
