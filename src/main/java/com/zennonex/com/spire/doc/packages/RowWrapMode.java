package com.zennonex.com.spire.doc.packages;

/** Whether text may wrap around a floating table row. */
public enum RowWrapMode {
    Allowed,
    Never
}
