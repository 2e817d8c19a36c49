package com.zennonex.com.spire.doc.packages;

/** Where the text reader stands with respect to tables. */
public enum sprhdca {
    /** Outside every table. */
    spr_,
    /** Inside a table. */
    spr__2;
}
