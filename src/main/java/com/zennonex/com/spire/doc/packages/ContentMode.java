package com.zennonex.com.spire.doc.packages;

/** What a content stream is drawn for: a page of its own, or anything else (forms, patterns, annotations). */
public enum ContentMode {
    DEFAULT,
    PAGE
}
