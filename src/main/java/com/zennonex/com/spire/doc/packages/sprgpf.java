package com.zennonex.com.spire.doc.packages;

/** The context a metafile player plays in. */
public class sprgpf {
}
