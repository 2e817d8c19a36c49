package com.zennonex.com.spire.doc.packages;

/** The kinds of the entries of a list of a font. */
public enum sprwkj {
    /** A text that describes a range of entries, such as a loop. */
    spr__,
    /** An entry at an index. */
    spr__6
}
