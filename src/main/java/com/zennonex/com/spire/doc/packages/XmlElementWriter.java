package com.zennonex.com.spire.doc.packages;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Writes elements and attributes to an XML stream. */
public class XmlElementWriter {
    private final XMLStreamWriter out;

    public XmlElementWriter(XMLStreamWriter out) {
        this.out = out;
    }

    public void startElement(String name) {
        try {
            out.writeStartElement(name);
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the open element; the name is that of the element. */
    public void endElement(String name) {
        try {
            out.writeEndElement();
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addAttribute(String name, String value) {
        try {
            out.writeAttribute(name, value);
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addIntAttribute(String name, int value) {
        addAttribute(name, Integer.toString(value));
    }

    public void addBooleanAttribute(String name, boolean value) {
        addAttribute(name, value ? "true" : "false");
    }
}
