package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Turns documents into the DOM elements readers walk. */
public final class XmlDocumentConverter {

    private XmlDocumentConverter() {
    }

    /** The root element of the document. */
    public static Element toElement(XmlDocument document) {
        // Null when the document has no root element.
        return ((Document) document.getDomNode()).getDocumentElement();
    }
}
