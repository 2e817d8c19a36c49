package com.zennonex.com.spire.doc.packages;

/** A token of a grammar. */
public class GrammarToken {
}
