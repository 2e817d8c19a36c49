package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.ShapeObject;

/**
 * Writes the graphic of a DrawingML shape: the graphic XML the shape was read with, whose relationship
 * ids the writer of its related parts has already set.
 */
public class KeywordTableTextBody {
    private final ShapeObject shape;
    private final PartOutput output;

    public KeywordTableTextBody(ShapeObject shape, PartOutput output) {
        this.shape = shape;
        this.output = output;
    }

    public void writeTextBody() {
        // A shape read without graphic XML writes nothing.
        if (shape.getShapeXml() != null) {
            // Written to whichever writer is current at this call.
            shape.getShapeXml().writeTo(output.getCurrentWriter());
        }
    }
}
