package com.zennonex.com.spire.doc.packages;

/**
 * Where a text run stands in a paragraph: in its body, or among the items leading or trailing it.
 */
public enum RunKind {
    NORMAL,
    LEADING,
    TRAILING
}
