package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.fields.ShapeObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the content of a DrawingML graphic (a picture, a shape, a group or a canvas) into the shape
 * that holds the graphic's XML.
 */
public class sprhyaa {

    /** The shape read from the graphic XML of the given shape: the same shape, or a group for a group or canvas. */
    public ShapeObject spr_____12302(ShapeObject shape, sprkmaa docContext) {
        if (shape.getShapeXml() == null) {
            return shape;
        }
        byte[] xml = shape.getShapeXml().getOuterXml().getBytes(StandardCharsets.UTF_8);
        XmlReader reader = new XmlReader(new MemoryStream(xml));
        String graphic = reader.getLocalName();
        if (!reader.isAt(graphic)) {
            return shape;
        }
        String graphicData = reader.getLocalName();
        if (!reader.isAt(graphicData)) {
            return shape;
        }
        String kind = reader.getLocalName();
        shape.setPart(docContext); // the context resolves the relationships of the part being read
        DrawingShapeReader shapeReader = new DrawingShapeReader(shape.getDataProvider(), reader, docContext);
        switch (kind) {
            case "pic":
                shape.setShapeType(ShapeType.Image);
                shapeReader.readPictureShape(shape);
                return shape;
            case "wsp":
                shapeReader.readShapeContent(shape);
                return shape;
            case "wgp":
            case "wpc":
                ShapeGroup group = new ShapeGroup(shape.getDocument(), shape.getPart(), shape.getOwner());
                shapeReader.readGroupShape(group, kind);
                return group;
            default:
                // charts, diagrams and other graphics stay as read, with their related parts
                return shape;
        }
    }
}
