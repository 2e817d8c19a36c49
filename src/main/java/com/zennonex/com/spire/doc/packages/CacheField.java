package com.zennonex.com.spire.doc.packages;

/** Marks a field that caches a computed value. */
public @interface CacheField {
}
