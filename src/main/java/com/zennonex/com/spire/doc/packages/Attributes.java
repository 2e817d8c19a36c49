package com.zennonex.com.spire.doc.packages;

/** The names of the attributes a token or command spec may carry. */
public enum Attributes {
    /**
     * The declared order fixes ordinal() and the order values() returns.
     */
    COMMAND,
    OPTIONAL,
    SCOPE,
    SPLITTABLE,
    TEXT,
    VALUE,
    WORD
}
