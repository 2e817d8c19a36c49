package com.zennonex.com.spire.doc.packages;

/** A saved graphics container, handed back to end it. */
public class GraphicsContainer {
}
