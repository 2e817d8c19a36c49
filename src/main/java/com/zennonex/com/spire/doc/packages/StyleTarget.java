package com.zennonex.com.spire.doc.packages;

/** Something style nodes are applied to. */
public interface StyleTarget {
}
