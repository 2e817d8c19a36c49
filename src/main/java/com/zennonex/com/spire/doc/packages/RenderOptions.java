package com.zennonex.com.spire.doc.packages;

/** Options for fetching the pixels of an image into a target. */
public class RenderOptions {
}
