package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.ShapeObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the content of a DrawingML graphic (pictures, shapes, groups) into the shape that holds the
 * graphic's XML, through the drawing shape reader.
 */
public class sprhyaa {

    /** The shape read from the graphic XML of the given shape, with what the graphic holds as its children. */
    public ShapeObject spr_____12302(ShapeObject shape, sprkmaa docContext) {
        if (shape.getShapeXml() == null) {
            // Without XML there is nothing to read, so the shape comes back unchanged.
            return shape;
        }
        // The outer XML is encoded as UTF-8 and read again, so that the reader starts at the
        // graphic element.
        byte[] xml = shape.getShapeXml().getOuterXml().getBytes(StandardCharsets.UTF_8);
        XmlReader reader = new XmlReader(new MemoryStream(xml));
        String graphic = reader.getLocalName();
        // When the reader is not positioned at the graphic element, nothing is read.
        if (!reader.isAt(graphic)) {
            return shape;
        }
        shape.setPart(docContext); // the context resolves the relationships of the part being read
        // The content is read into the same shape, so the result is always the shape passed in.
        new DrawingShapeReader(shape.getDataProvider(), reader, docContext).readShape(shape, docContext);
        return shape;
    }
}
