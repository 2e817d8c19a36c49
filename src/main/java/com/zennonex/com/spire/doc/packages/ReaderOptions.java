package com.zennonex.com.spire.doc.packages;

/** Options of an image file reader. */
public class ReaderOptions {
}
