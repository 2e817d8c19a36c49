package com.zennonex.com.spire.doc.packages;

/** The font information of a drawing context. */
public interface FontInfo2 {
}
