package com.zennonex.com.spire.doc.packages;

/** Whether a scope marker opens, closes or neither. */
public enum ScopeKind {
    OPEN,
    CLOSE,
    /**
     * A marker of this kind leaves the current scope as it is.
     */
    NEUTRAL
}
