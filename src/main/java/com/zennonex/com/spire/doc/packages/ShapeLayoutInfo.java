package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/** A shape with the size it is laid out at (empty: its own size). */
public class ShapeLayoutInfo {
    private final ShapeBase shape;
    private final SizeF size;

    /**
     * Both values are stored as given, without checks.
     */
    public ShapeLayoutInfo(ShapeBase shape, SizeF size) {
        this.shape = shape;
        this.size = size;
    }

    public ShapeBase getShape() {
        return shape;
    }

    public SizeF getSize() {
        return size;
    }
}
