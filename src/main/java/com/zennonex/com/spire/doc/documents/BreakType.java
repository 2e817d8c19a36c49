package com.zennonex.com.spire.doc.documents;

/**
 * Kinds of breaks inside a paragraph.
 */
public enum BreakType {
    /**
     * Callers compare constants by identity, so renaming one changes only what name() returns.
     */
    Page_Break,
    Line_Break;
}
