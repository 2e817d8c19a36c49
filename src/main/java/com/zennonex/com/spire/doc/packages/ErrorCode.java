package com.zennonex.com.spire.doc.packages;

/** The faults the formula lexer and tree builder report. */
public enum ErrorCode {
    /**
     * The constants carry no number of their own, so reordering changes their ordinals.
     */
    UNBALANCED_PARENTHESES,
    UNEXPECTED_ACTION,
    UNEXPECTED_SEPARATOR,
    UNMATCHED_CLOSE,
    UNCLOSED_GROUP,
    MISSING_ARG,
    MISSING_LIMIT,
    UNEXPECTED_ITEM,
    NON_TEXT,
    INVALID_ROW
}
