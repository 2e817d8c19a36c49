package com.zennonex.com.spire.doc.packages;

/**
 * How the text of a book file is laid out: as plain text or in sections.
 */
public enum TextMode {
    /**
     * PLAIN has ordinal 0 and SECTIONED has ordinal 1, so reordering changes ordinal().
     */
    PLAIN,
    SECTIONED
}
