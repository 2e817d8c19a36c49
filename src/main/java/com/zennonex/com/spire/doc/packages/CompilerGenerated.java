package com.zennonex.com.spire.doc.packages;

/** Marks a class produced by a code generator. */
public @interface CompilerGenerated {
}
