package com.zennonex.com.spire.doc.packages;

/** A clip area set on a shape pixel source. */
public class ClipArea {
}
