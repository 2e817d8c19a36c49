package com.zennonex.com.spire.doc.packages;

/** A writer of markup: elements with attributes and text, written in document order. */
public interface Command {

    /**
     * Calls come in document order. Each element started here is closed by a later
     * writeEndElement.
     */
    void writeStartElement(String localName);

    void writeAttribute(String localName, String value);

    void writeText(String text);

    void writeEndElement();
}
