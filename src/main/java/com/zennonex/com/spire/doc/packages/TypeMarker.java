package com.zennonex.com.spire.doc.packages;

/** Marks a class that stands for a platform type. */
public @interface TypeMarker {
}
