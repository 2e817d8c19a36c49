package com.zennonex.com.spire.doc.packages;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Writes VML markup; attributes without a value (null) are left out. */
public class MarkupWriter {
    private final XMLStreamWriter out;

    public MarkupWriter(XMLStreamWriter out) {
        this.out = out;
    }

    public void writeStartElement(String name) {
        try {
            out.writeStartElement(name);
        } catch (XMLStreamException e) {
            // Rethrown unchecked with the stream error as its cause, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    public void writeEndElement() {
        try {
            out.writeEndElement();
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the attribute unless the value is null. */
    public void writeAttribute(String name, String value) {
        // Only null is skipped; an empty string still writes an empty attribute.
        if (value == null) {
            return;
        }
        try {
            out.writeAttribute(name, value);
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes "a,b" (a missing part left empty) unless both are null. */
    public void writeAttributePair(String name, String a, String b) {
        if (a != null || b != null) {
            // For example, ("10", null) gives "10," and (null, "5") gives ",5".
            writeAttribute(name, part(a) + "," + part(b));
        }
    }

    /** Writes "a,b,c" (a missing part left empty) unless all are null. */
    public void writeAttributeTriple(String name, String a, String b, String c) {
        if (a != null || b != null || c != null) {
            writeAttribute(name, part(a) + "," + part(b) + "," + part(c));
        }
    }

    private static String part(String s) {
        return s == null ? "" : s;
    }
}
