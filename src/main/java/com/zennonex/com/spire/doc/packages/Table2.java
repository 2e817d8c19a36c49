package com.zennonex.com.spire.doc.packages;

/** A table being written, to which table styles apply. */
public class Table2 {
}
