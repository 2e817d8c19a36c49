package com.zennonex.com.spire.doc.packages;

/** How the markup reader writes element and attribute names. */
public enum NameCase {
    /** As they stand in the source. */
    PRESERVE,
    /**
     * UPPER and LOWER change the case of names; PRESERVE alone keeps it.
     */
    UPPER,
    LOWER
}
