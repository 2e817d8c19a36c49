package com.zennonex.com.spire.doc.packages;

/** A metafile being played. */
public class sprkxv {
}
