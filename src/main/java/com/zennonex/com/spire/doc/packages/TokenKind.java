package com.zennonex.com.spire.doc.packages;

/** The kinds of token of a token tree. */
public enum TokenKind {
    /**
     * Constant order sets the ordinal values, and reordering changes them.
     */
    BLOCK,
    COMMAND,
    ENVIRONMENT,
    ELEMENT,
    SPACE,
    EOL,
    ERROR,
    PLACEHOLDER,
    WORD,
    TEXT_RUN,
    MARK,
    SYMBOL,
    BULLET
}
