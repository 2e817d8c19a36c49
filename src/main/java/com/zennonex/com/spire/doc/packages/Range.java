package com.zennonex.com.spire.doc.packages;

/** A range of bytes a range provider cuts from a byte holder. */
public class Range {
}
