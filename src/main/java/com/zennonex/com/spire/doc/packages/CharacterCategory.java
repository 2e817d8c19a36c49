package com.zennonex.com.spire.doc.packages;

/** The category a character of a text run falls in for HTML output. */
public enum CharacterCategory {
    /** White space, where sentences may break. */
    SPECIAL,
    /** Any other character. */
    OTHER
}
