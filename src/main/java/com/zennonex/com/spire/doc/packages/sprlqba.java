package com.zennonex.com.spire.doc.packages;

/** The fonts gathered for embedding while a document is saved. */
public class sprlqba extends sprmga {
}
