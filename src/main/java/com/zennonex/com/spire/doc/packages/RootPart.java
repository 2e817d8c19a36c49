package com.zennonex.com.spire.doc.packages;

import org.w3c.dom.Document;

/** The main part of a presentation package (ppt/presentation.xml). */
public class RootPart extends PartDocument {
    public RootPart(OpcPackage opcPackage) {
        super(opcPackage);
    }

    public PresentationElement getPresentationElement() {
        // Each call makes a new wrapper around the same root element; wrappers are not kept.
        return new PresentationElement(((Document) getDomNode()).getDocumentElement());
    }

    /** A new comment node of this document. */
    public XmlTextNode createComment(String text) {
        // The comment is created by this document but not inserted; the caller places it.
        return new XmlTextNode(((Document) getDomNode()).createComment(text));
    }
}
