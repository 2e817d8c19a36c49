package com.zennonex.com.spire.doc.packages;

/** A line (ln) read from shape properties. */
public class LineFormat extends OutlineFormat {
}
