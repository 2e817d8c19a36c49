package com.zennonex.com.spire.doc.packages;

/** Told of the content a page renderer draws. */
public interface ContentListener {
}
