package com.zennonex.com.spire.doc.packages;

/** A font that owns font data. */
public interface FontOwner {
}
