package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.fields.ShapeObject;

/** Tests on line shapes. */
public final class LineShapeHelper {

    private LineShapeHelper() {
    }

    /** True when the shape is a straight line. */
    public static boolean isLine(ShapeObject shape) {
        // Only the shape type is checked; a null shape throws NullPointerException.
        return shape.getShapeType() == ShapeType.Line;
    }
}
