package com.zennonex.com.spire.doc.packages;

/** A visual that can be placed in an element group. */
public class Visual {
}
