package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.ShapeHorizontalAlignment;
import com.zennonex.com.spire.doc.fields.ShapeObject;

/** The placement of a shape on the page, read from the shape itself. */
public class ShapeLayout {
    private final ShapeObject shape;

    public ShapeLayout(ShapeObject shape) {
        this.shape = shape;
    }

    /** A floating shape that no alignment places is positioned by absolute offsets. */
    public boolean hasAbsolutePosition() {
        return shape.isFloating() && getHorizontalAlignment() == ShapeHorizontalAlignment.None;
    }

    public ShapeHorizontalAlignment getHorizontalAlignment() {
        return shape.getHorizontalAlignment();
    }
}
