package com.zennonex.com.spire.doc.packages;

/** The holder of the text of a shape. */
public interface TextFrame {
}
