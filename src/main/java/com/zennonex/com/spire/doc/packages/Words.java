package com.zennonex.com.spire.doc.packages;

/** The kind of group a token sits in. */
public enum Words {
    TOP_LEVEL,
    BLOCK,
    GROUP,
    LEAF
}
