package com.zennonex.com.spire.pdf.graphics.layer;

import com.zennonex.com.spire.pdf.PdfDocumentBase;

/** An optional-content layer: its name, the reference of its dictionary and whether it is shown. */
public class PdfLayer {
    private final String name;
    private final String reference;
    private final PdfDocumentBase owner;
    private PdfVisibility visibility = PdfVisibility.On;

    /** A layer of a document: the name of its optional-content group and the key of the reference to it. */
    public PdfLayer(String name, String reference, PdfDocumentBase owner) {
        this.name = name;
        this.reference = reference == null ? "" : reference;
        this.owner = owner;
    }

    /** A layer of the given view configuration, referred to by the configuration's name. */
    public PdfLayer(String name, com.zennonex.com.spire.doc.packages.ViewConfig config, PdfDocumentBase owner) {
        this(name, config.getName(), owner);
    }

    public String getName() {
        return name;
    }

    public String getReference() {
        return reference;
    }

    public PdfVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(PdfVisibility visibility) {
        this.visibility = visibility;
    }
}
