package com.zennonex.com.spire.doc.packages;

/** Marks a class meant for use inside the library only. */
public @interface Internal {
}
