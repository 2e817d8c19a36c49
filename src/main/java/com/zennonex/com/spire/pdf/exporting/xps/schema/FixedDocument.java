package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A fixed document: its pages, and the folder its reference points into (set after reading). */
public class FixedDocument {
    public PageContent[] PageContent;
    /**
     * Stays null while the document is read and is filled in afterwards.
     */
    public String DocumentReferenceRoot;
}
