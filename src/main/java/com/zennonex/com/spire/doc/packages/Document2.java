package com.zennonex.com.spire.doc.packages;

/** A book document as its writers see it: its settings and its counts. */
public class Document2 {

    /** The settings of the book. */
    public static class Settings {
        /** The body written when a section has none of its own. */
        public Body2 defaultSection = new Body2();
    }

    /**
     * Created with the document and never replaced, so callers change the settings in place.
     */
    private final Settings settings = new Settings();
    private DocumentStatistics statistics;

    public Settings getSettings() {
        return settings;
    }

    /** The counts of the document, as set by whoever built it. */
    public DocumentStatistics getStatistics() {
        // Null until setStatistics is called.
        return statistics;
    }

    public void setStatistics(DocumentStatistics value) {
        statistics = value;
    }
}
