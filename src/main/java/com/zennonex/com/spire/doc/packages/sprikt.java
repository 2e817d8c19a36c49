package com.zennonex.com.spire.doc.packages;

/** The content of a content model: a restriction or an extension. */
public abstract class sprikt extends sprzft {
}
