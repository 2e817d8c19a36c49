package com.zennonex.com.spire.doc.packages;

/** A document as the part writer and the section writer see it: its counts and its settings. */
public class Document2 {

    private DocumentStatistics statistics;

    /** The counts of the document, as set by whoever built it. */
    public DocumentStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(DocumentStatistics value) {
        statistics = value;
    }
}
