package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.WatermarkType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/** A watermark drawn behind the text of every page. */
public abstract class WatermarkBase {

    private final Document document;
    private final WatermarkType type;
    /**
     * Starts at 0, no offset from the centre.
     */
    private float position;

    protected WatermarkBase(Document document, WatermarkType type) {
        this.document = document;
        this.type = type;
    }

    public Document getDocument() {
        return document;
    }

    public WatermarkType getType() {
        return type;
    }

    /** The offset of the watermark from the centre of the page, in points. */
    public float getPosition() {
        return position;
    }

    public void setPosition(float value) {
        position = value;
    }

    /** A shape that draws this watermark, with the given shape id. */
    public ShapeBase createShape(int shapeId, boolean behindText) {
        // Each call builds a new shape through the subclass.
        ShapeObject shape = buildShape();
        // The id and the attribute below are set after buildShape, so they replace any value
        // buildShape set under the same keys. The id is not checked here.
        shape.setShapeId(shapeId);
        shape.setShapeAttribute(954, Boolean.valueOf(behindText));
        return shape;
    }

    /** The shape that draws the watermark content. */
    protected abstract ShapeObject buildShape();
}
