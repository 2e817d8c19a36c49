package com.zennonex.com.spire.doc.packages;

/** The states of the markup reader. */
public enum ParseState {
    INITIAL,
    MARKUP,
    END_TAG,
    TAG_START,
    PARTIAL_TAG,
    IN_ELEMENT,
    AFTER_ELEMENT,
    TEXT,
    TEXT_RUN,
    TEXT_PENDING,
    PENDING_END,
    /**
     * EOF is the last state.
     */
    EOF
}
