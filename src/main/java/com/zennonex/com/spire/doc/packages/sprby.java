package com.zennonex.com.spire.doc.packages;

/** A record of a metafile being played. */
public class sprby {
}
