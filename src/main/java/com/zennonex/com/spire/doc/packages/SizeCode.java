package com.zennonex.com.spire.doc.packages;

/** The size codes of a record descriptor. */
public enum SizeCode {
    NONE,
    SMALL,
    LARGE
}
