package com.zennonex.com.spire.doc.packages;

/** Something the pixels of an image are fetched into. */
public interface RenderTarget {
}
