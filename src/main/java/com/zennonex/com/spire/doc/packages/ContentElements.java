package com.zennonex.com.spire.doc.packages;

/** The operations a content stream parses into. */
public class ContentElements extends ContentList {

    /**
     * Starts empty; ContentParser fills it in stream order.
     */
    public ContentElements() {
    }
}
