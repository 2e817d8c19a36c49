package com.zennonex.com.spire.doc.packages;

/** A table row being written. */
public class Row {
}
