package com.zennonex.com.spire.doc.packages;

/** A table cell being written. */
public class Cell {
}
