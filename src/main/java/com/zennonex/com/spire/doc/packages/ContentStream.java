package com.zennonex.com.spire.doc.packages;

/** A stream that holds the content of a document part, a font or an embedded file. */
public interface ContentStream {

    /**
     * Releases whatever the stream holds.
     */
    void close();
}
