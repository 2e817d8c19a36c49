package com.zennonex.com.spire.doc.packages;

/** A particle of a schema content model. */
public class Element2 {
}
