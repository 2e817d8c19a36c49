package com.zennonex.com.spire.doc.packages;

/** A renderer whose colours are given by a graphics style. */
public interface StyleSpec {
}
