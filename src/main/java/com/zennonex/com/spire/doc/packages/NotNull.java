package com.zennonex.com.spire.doc.packages;

/** Marks a value that must not be null. */
public @interface NotNull {
}
