package com.zennonex.com.spire.doc.packages;

/** The kinds of grammar values. */
public enum ValueKind {
    /**
     * The only kind this enum defines.
     */
    LIST_TYPE
}
