package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.PdfDocumentBase;

/** A named view configuration of a document's optional content (layers). */
public class ViewConfig {

    private final String name;
    private final PdfDocumentBase owner;

    /**
     * Name and owner are stored as given, are not checked for null, and cannot change afterwards.
     */
    public ViewConfig(String name, PdfDocumentBase owner) {
        this.name = name;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public PdfDocumentBase getOwner() {
        return owner;
    }
}
