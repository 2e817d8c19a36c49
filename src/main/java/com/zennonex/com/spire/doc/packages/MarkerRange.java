package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;

/** A range that opens or closes a named range of the text (a bookmark). */
public class MarkerRange extends DocumentRange {
    private final String bookmarkName;

    /**
     * The name is stored as given, null included; kind and node go to DocumentRange.
     */
    public MarkerRange(int kind, DocumentObject node, String bookmarkName) {
        super(kind, node);
        this.bookmarkName = bookmarkName;
    }

    /** The name of the bookmark the range opens or closes. */
    public String getBookmarkName() {
        return bookmarkName;
    }
}
