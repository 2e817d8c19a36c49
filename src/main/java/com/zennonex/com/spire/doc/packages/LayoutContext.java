package com.zennonex.com.spire.doc.packages;

/** The page configuration a document is laid out with. */
public class LayoutContext {
}
