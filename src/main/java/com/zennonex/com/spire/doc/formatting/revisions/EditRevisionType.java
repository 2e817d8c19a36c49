package com.zennonex.com.spire.doc.formatting.revisions;

/**
 * Kinds of tracked edits.
 */
public enum EditRevisionType {
    /**
     * RowFormat keeps one revision of each kind in separate fields.
     */
    Insertion,
    Deletion;
}
