package com.zennonex.com.spire.doc.packages;

/** What an element may contain: other elements and text, raw character data, or block content. */
public enum NodeKind {
    CONTENT,
    CDATA,
    BLOCK
}
