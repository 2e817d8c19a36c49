package com.zennonex.com.spire.doc.packages;

/** Marks a class as produced by a tool. */
public @interface Generated {
}
