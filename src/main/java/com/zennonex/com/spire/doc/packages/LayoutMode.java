package com.zennonex.com.spire.doc.packages;

/**
 * How the text of a paragraph is laid out: justified, or keeping the spaces between words.
 */
public enum LayoutMode {
    /**
     * Reordering changes ordinal() and compareTo results.
     */
    JUSTIFIED,
    PRESERVE_SPACES
}
