package com.zennonex.com.spire.doc.packages;

/** The bounds recorded with a metafile picture, kept with the picture and handed to the blip store. */
public class MetafileBound {
}
