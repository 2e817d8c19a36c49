package com.zennonex.com.spire.doc.packages;

/** Base of the matching patterns that a wrapper can stand in for. */
public class PatternBase {
}
