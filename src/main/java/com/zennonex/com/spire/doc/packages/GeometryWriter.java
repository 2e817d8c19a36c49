package com.zennonex.com.spire.doc.packages;

/** Writers of the small DrawingML geometry elements. */
public final class GeometryWriter {

    private GeometryWriter() {
    }

    /** Writes an element with x and y attributes (a point). */
    public static void writePoint(String name, int x, int y, XmlWriter writer) {
        // The attributes must be written after the start and before the end of the element.
        writer.writeStartElement(name);
        writer.writeAttribute("x", Integer.toString(x));
        writer.writeAttribute("y", Integer.toString(y));
        writer.writeEndElement();
    }

    /** Writes an element with the width and height attributes of an extent (names the shape readers hide). */
    public static void writePair(String name, int cx, int cy, XmlWriter writer) {
        // Same order as writePoint, with cx written before cy.
        writer.writeStartElement(name);
        writer.writeAttribute("", Integer.toString(cx));
        writer.writeAttribute("", Integer.toString(cy));
        writer.writeEndElement();
    }
}
